package GalneRio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PositionedObjectTest
{

    @Test
    public void distanceToPointInEachMetric()
    {
        assertEquals(5, new Point(1, 2).getDistance(4, 6), 1e-9);
        assertEquals(7, new PointTaxiCab(1, 2).getDistance(4, 6), 1e-9);
    }

    @Test
    public void distanceToLineInEachMetric()
    {
        assertEquals(Math.sqrt(2), new Prava(1, 0).getDistance(0, 2), 1e-9);
        // taxicab takes the smaller of the horizontal and the vertical gap
        assertEquals(2, new PravaTaxiCab(2, 0).getDistance(0, 4), 1e-9);
        assertEquals(4, new PravaTaxiCab(0.5, 0).getDistance(0, 4), 1e-9);
        // horizontal and vertical lines, used in both metrics
        assertEquals(3, new PravaParalelnaSaXOsom(5).getDistance(9, 2), 1e-9);
        assertEquals(4, new PravaParalelnaSaYOsom(5).getDistance(9, 2), 1e-9);
    }
}
