package GalneRio;

/**
 * Representation of line, defined by slope and constant n
 * Additionally computes distance of another point to itself with
 * getDistance method
 */
public class Prava implements PositionedObject {

    protected double k; // slope
    protected double n; // constant
    private double factorDeljenja = 1; // coefficient to prevent sqrt() calculation

    // Constructor - init values and calculate factorDeljenja
    public Prava(double kk, double nn) {
        k = kk;
        n = nn;
        // Computed once per line so that getDistance needs no square root per pixel. For k=1 the
        // factor is 1/√2 ≈ 0.707.
        factorDeljenja = 1 / Math.sqrt(k * k + 1);
    }

    // just a distance formula, no sqrt because of factorDeljenja
    @Override
    public double getDistance(int x, int y) {
        // Point-to-line distance |y − kx − n| / √(k²+1). For k=1, n=0 and point (0, 2) it gives
        // 1.414.
        return Math.abs(-k * x + y - n) * factorDeljenja;
    }

    @Override
    public String toString() {
        return "Prava je oblika y=" + k + "*x +" + n + " i klase " + getClass();
    }

}
