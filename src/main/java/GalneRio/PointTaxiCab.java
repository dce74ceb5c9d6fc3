package GalneRio;

/**
 * An extension of Point that has different logic in computing the distance
 * of a point to this point
 */
public class PointTaxiCab extends Point {

    /**
     * Constructor - passes to Point constructor
     * @param xx x coord
     * @param yy y coord
     */
    public PointTaxiCab(int xx, int yy) {
        super(xx, yy);
    }

    // taxicab (Manhattan) distance - sum of horizontal and vertical gaps
    @Override
    public double getDistance(int px, int py) {
        return Math.abs(px - x) + Math.abs(py - y);
    }

}
