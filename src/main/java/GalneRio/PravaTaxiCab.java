package GalneRio;

/**
 * An extension of Prava that has different logic in computing the distance
 * of a point to this line
 */
public class PravaTaxiCab extends Prava {

    /**
     * Constructor - passes to Prava constructor
     * @param kk slope
     * @param nn constant
     */
    public PravaTaxiCab(double kk, double nn) {
        super(kk, nn);
    }

    // a different logic in computing distance compared to Prava
    @Override
    public double getDistance(int x, int y) {
        // Returns the smaller of the horizontal and vertical gaps to the line. Dividing by k needs
        // a nonzero slope, which gatherLines ensures by routing horizontal lines elsewhere. For
        // k=2, n=0 and point (0, 4) the result is min(2, 4) = 2.
        return Math.min(
                // horizontal variant
                Math.abs(x - y / k + n / k),
                // vertical variant
                Math.abs(k * x + n - y));
    }

    @Override
    public String toString() {
        return "Prava je oblika y=" + k + "*x +" + n + " i klase " + getClass();
    }
    
}
