/*
 * Drives a Mis handler straight through its press, drag and release methods with made-up events on
 * a 400 x 400 panel, then reads the points it moved.
 */
package GalneRio;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

public class MisTest
{

    private final JPanel panel = new JPanel();
    private final Mis mis = new Mis();

    public MisTest()
    {
        panel.setSize(400, 400);
    }

    // a mouse event at center-based coords of the 400 x 400 panel
    private MouseEvent na(int x, int y)
    {
        // Adding 200 turns center-based coords into panel pixels; the event type does not pick the
        // handler, since each test calls the method itself.
        return new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, x + 200, y + 200, 1, false);
    }

    @Test
    public void pressNearPointStartsDragAndReleaseEndsIt()
    {
        // 10 pixels away is too far
        mis.mousePressed(na(-100, 10));
        // Nothing was grabbed, so P stays at -100.
        mis.mouseDragged(na(50, 50));
        assertEquals(-100, mis.getPx());
        mis.mouseReleased(na(50, 50));
        mis.mousePressed(na(-95, 5));
        mis.mouseDragged(na(20, 30));
        assertEquals(20, mis.getPx());
        assertEquals(30, mis.getPy());
        mis.mouseReleased(na(20, 30));
        // After release a drag no longer moves P.
        mis.mouseDragged(na(60, 60));
        assertEquals(20, mis.getPx());
    }

    @Test
    public void searchAreaCornersKeepTheirOrder()
    {
        mis.mousePressed(na(-150, -150));
        mis.mouseDragged(na(180, 170));
        // A stops at 130 on both axes instead of reaching the drag target.
        assertEquals(130, mis.getAx());
        assertEquals(130, mis.getAy());
        mis.mouseReleased(na(180, 170));
        mis.mousePressed(na(150, 150));
        mis.mouseDragged(na(0, 0));
        assertEquals(150, mis.getBx());
        assertEquals(150, mis.getBy());
    }

    @Test
    public void draggedPointStaysInsidePanel()
    {
        mis.mousePressed(na(100, 0));
        // Q stops 5 pixels inside the panel's edges, at 195 and -195.
        mis.mouseDragged(na(1000, -1000));
        assertEquals(195, mis.getQx());
        assertEquals(-195, mis.getQy());
    }
}
