package GalneRio;

/**
 * An interface that defines a method that receives coords and returns distance of
 * that point to that object - implementations define different ways to compute distance.
 * These include class Point, its subclasses and class Prava
 */
public interface PositionedObject {

    /**
     * Takes center-based panel pixel coordinates, with y growing downward, as Prikaz passes them.
     */
    double getDistance(int px, int py);
}
