package GalneRio;

/**
 * A line that is horizontal (Y = constant). Overrides getDistance for more complete
 * logic. Extends Prava
 */
public class PravaParalelnaSaXOsom extends Prava {
    
    /**
     * Constructor
     * @param nn value of constant
     */
    public PravaParalelnaSaXOsom(double nn) {
        // Slope 0 makes the inherited factor 1, so the override returns the same value as the base
        // formula.
        super(0, nn);
    }
    
    @Override
    public double getDistance(int x, int y) {
        // just to Y value
        return Math.abs(n - y);
    }

    @Override
    public String toString() {
        return "Prava je oblika y=" + n;
    }
    
}
