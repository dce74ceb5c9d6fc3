package GalneRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PrikazTest
{

    private final Prikaz prikaz = new Prikaz();
    // the mouse handler that Prikaz registers holds its points
    private final Mis mis = (Mis) prikaz.getMouseListeners()[0];
    private BufferedImage slika;

    public PrikazTest()
    {
        prikaz.setSize(400, 400);
    }

    private void naslikaj()
    {
        slika = new BufferedImage(prikaz.getWidth(), prikaz.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = slika.createGraphics();
        prikaz.paint(g);
        g.dispose();
    }

    // color of a pixel at center-based coords
    private Color boja(int x, int y)
    {
        return new Color(slika.getRGB(x + prikaz.getWidth() / 2, y + prikaz.getHeight() / 2));
    }

    // the inside of a curve is red over the gray background
    private boolean popunjeno(int x, int y)
    {
        return boja(x, y).getGreen() < 150;
    }

    @Test
    public void mapModesColorOnlyTheSearchArea()
    {
        for (int mod : new int[] { Prikaz.MODUglovi, Prikaz.MODStranice })
        {
            prikaz.setModRada(mod);
            naslikaj();
            assertNotEquals(prikaz.getBackground(), boja(140, -140));
            assertEquals(prikaz.getBackground(), boja(175, 0));
        }
    }

    @Test
    public void curveModesFillWhereSumIsAtMostS()
    {
        // the centroid of the starting triangle, and a point far from it
        for (int mod : new int[] { Prikaz.MODKrivaUglovi, Prikaz.MODKrivaStranice })
        {
            prikaz.setModRada(mod);
            prikaz.setParametarS(400);
            naslikaj();
            assertTrue(popunjeno(0, -58));
            assertEquals(prikaz.getBackground(), boja(175, -175));
            // below the minimum nothing is filled
            prikaz.setParametarS(100);
            naslikaj();
            assertEquals(prikaz.getBackground(), boja(0, -58));
        }
    }

    @Test
    public void curveThatFillsThePanelHasTheRectanglesPerimeter()
    {
        // every pixel is inside and the fill is transparent, so only the overlay text is drawn
        prikaz.setParametarS(100000);
        prikaz.setOpacitySettings(0);
        naslikaj();
        // pixel centres run from -200 to 199 on both axes: 2 * 399 + 2 * 399
        BufferedImage ocekivano = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = ocekivano.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(prikaz.getBackground());
        g.fillRect(0, 0, 400, 400);
        g.translate(0, 400 - 85);
        g.setColor(new Color(80, 80, 80, 160));
        g.fillRect(0, 0, 240, 85);
        g.setColor(Color.white);
        g.drawString("Perimetar of curve is 1596\u00b12%", 5, 74);
        g.dispose();
        // the rows of the perimeter line
        for (int x = 0; x < 240; x++)
            for (int y = 400 - 85 + 60; y < 400; y++)
                assertEquals(ocekivano.getRGB(x, y), slika.getRGB(x, y));
    }

    @Test
    public void taxicabMetricGivesAnotherRegion()
    {
        // sum at the centroid is 346 in the Euclidean metric and 431 in the taxicab one
        prikaz.setParametarS(400);
        prikaz.setMetrika(Prikaz.METRIKATaxiCab);
        naslikaj();
        assertEquals(prikaz.getBackground(), boja(0, -58));
    }

    @Test
    public void verticalSideIsMeasuredInEachMetric()
    {
        mis.setQx(-100);
        mis.setQy(100);
        prikaz.setModRada(Prikaz.MODKrivaStranice);
        for (int metrika : new int[] { Prikaz.METRIKAEuklidska, Prikaz.METRIKATaxiCab })
        {
            prikaz.setMetrika(metrika);
            naslikaj();
            assertTrue(popunjeno(-67, -24));
            assertEquals(prikaz.getBackground(), boja(190, 190));
        }
    }

    @Test
    public void backgroundPictureIsDrawnUntilReset()
    {
        BufferedImage plava = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = plava.createGraphics();
        g.setColor(Color.blue);
        g.fillRect(0, 0, 10, 10);
        g.dispose();
        prikaz.setParametarS(0);
        prikaz.setMap(plava);
        naslikaj();
        assertEquals(Color.blue, boja(180, -180));
        prikaz.resetImage();
        naslikaj();
        assertEquals(prikaz.getBackground(), boja(180, -180));
    }

    @Test
    public void resizeShrinksPointsIntoSmallerPanel() throws Exception
    {
        // the first resize is the initial layout and shrinks nothing
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals(-173, mis.getRy());
        prikaz.setSize(200, 200);
        SwingUtilities.invokeAndWait(() -> {});
        assertTrue(Math.abs(mis.getRy()) <= 90);
        assertTrue(Math.abs(mis.getPx()) <= 90);
    }
}
