package GalneRio;

/**
 * A line that is vertical (X = constant). Overrides getDistance for more complete
 * logic. Extends Prava
 */
public class PravaParalelnaSaYOsom extends Prava {
    
    /**
     * Constructor
     * @param nn value of constant
     */
    public PravaParalelnaSaYOsom(double nn) {
        // Here n holds the x constant. With k=0 the inherited formula would measure to y=n
        // instead, so getDistance must stay overridden.
        super(0, nn);
    }
    
    @Override
    public double getDistance(int x, int y) {
        // just to X value
        return Math.abs(n - x);
    }

    @Override
    public String toString() {
        return "Prava je oblika x=" + n;
    }
    
}
