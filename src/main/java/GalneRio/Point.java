package GalneRio;

/**
 * Representation of point, defined by its x and y coords
 * Additionally computes Euclidean distance of another point to itself with
 * getDistance method
 */
public class Point implements PositionedObject {

    protected int x; // x coord
    protected int y; // y coord

    // Constructor - init values
    public Point(int xx, int yy) {
        x = xx;
        y = yy;
    }

    // just a distance formula
    @Override
    public double getDistance(int px, int py) {
        return Math.sqrt((px - x) * (px - x) + (py - y) * (py - y));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

}
