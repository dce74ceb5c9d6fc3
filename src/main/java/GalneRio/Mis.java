package GalneRio;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.event.MouseInputListener;

/**
 * Represents the mouse instance handler, that is by default bound to Prikaz component.
 * Handles dragging of the triangle points P, Q, R and the search area corners A, B.
 * This is done by checking is the mouse location within a 10-pixel radius from the
 * center of a point
 *
 */
public class Mis implements MouseInputListener {

    /**
     * Coordinates are relative to the panel center, with y growing downward. P, Q and R start as a
     * near-equilateral triangle of side 200, since 200·√3/2 ≈ 173.
     */
    private int Px=-100, Py=0; // point P coords
    private int Qx=100, Qy=0; // point Q coords
    private int Rx=0, Ry=-173; // point R coords
    private int Ax=-150, Ay=-150; // left top corner of search area
    private int Bx=+150, By=+150; // right bottom corner -----------------//-----------------

    // Various flags for mouse handlers
    private boolean pointPSelected=false;
    private boolean pointQSelected=false;
    private boolean pointRSelected=false;
    private boolean pointASelected=false;
    private boolean pointBSelected=false;

    @Override
    public void mouseClicked(MouseEvent e) {
        // not used
    }

    /**
     * At most one point is selected per press. The squared distance must be under 100, which means
     * within 10 pixels. Corners A and B are tested before P, Q and R, so they win where they
     * overlap.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        // get x,y coords of mouse
        int x = e.getX()-((JPanel)e.getSource()).getWidth()/2,
            y = e.getY()-((JPanel)e.getSource()).getHeight()/2;
        // check which point is nearby for each point
        // search area corners are checked first
        if ((x-getAx())*(x-getAx())+(y-getAy())*(y-getAy())<100)
            pointASelected = true;
        else if ((x-getBx())*(x-getBx())+(y-getBy())*(y-getBy())<100)
            pointBSelected = true;
        else if ((x-getPx())*(x-getPx())+(y-getPy())*(y-getPy())<100)
            pointPSelected = true;
        else if ((x-getQx())*(x-getQx())+(y-getQy())*(y-getQy())<100)
            pointQSelected = true;
        else if ((x-getRx())*(x-getRx())+(y-getRy())*(y-getRy())<100)
            pointRSelected = true;
    }

    /**
     * Releasing anywhere ends every drag, so mouseDragged moves nothing until the next press
     * selects a point again.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        // unset all flags
        pointPSelected=false;
        pointQSelected=false;
        pointRSelected=false;
        pointASelected=false;
        pointBSelected=false;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // not used
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // not used
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        JPanel panel = (JPanel)e.getSource();
            // get x,y coords of mouse
        int x = e.getX()-panel.getWidth()/2,
            y = e.getY()-panel.getHeight()/2;

        // limit point movement to the panel bounds
        x = Math.max(-panel.getWidth()/2+5, x);
        // Points stay 5 pixels inside each edge, so a panel 400 wide allows x from -195 to 195.
        x = Math.min(panel.getWidth()/2-5, x);
        y = Math.max(-panel.getHeight()/2+5, y);
        y = Math.min(panel.getHeight()/2-5, y);
        if (pointPSelected)
        {
            setPx(x);
            setPy(y);
        }
        if (pointQSelected)
        {
            setQx(x);
            setQy(y);
        }
        if (pointRSelected)
        {
            setRx(x);
            setRy(y);
        }
        if (pointASelected)
        {
            // A stays at least 20 pixels left of and above B, so dragging never empties the search
            // area. With B at (150, 150), dragging A to x=200 leaves Ax at 130.
            setAx(Math.min(getBx()-20, x));
            setAy(Math.min(getBy()-20, y));
        }
        if (pointBSelected)
        {
            // B follows the same rule as A, staying at least 20 pixels right of and below it.
            setBx(Math.max(getAx()+20, x));
            setBy(Math.max(getAy()+20, y));
        }
        panel.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // not used
    }

    // Getters and setters
    
    public int getPx() {
        return Px;
    }

    public void setPx(int Px) {
        this.Px = Px;
    }

    public int getPy() {
        return Py;
    }

    public void setPy(int Py) {
        this.Py = Py;
    }

    public int getQx() {
        return Qx;
    }

    public void setQx(int Qx) {
        this.Qx = Qx;
    }

    public int getQy() {
        return Qy;
    }

    public void setQy(int Qy) {
        this.Qy = Qy;
    }

    public int getRx() {
        return Rx;
    }

    public void setRx(int Rx) {
        this.Rx = Rx;
    }

    public int getRy() {
        return Ry;
    }

    public void setRy(int Ry) {
        this.Ry = Ry;
    }
    
    
    
    public int getAx() {
        return Ax;
    }

    public void setAx(int Ax) {
        this.Ax = Ax;
    }

    public int getAy() {
        return Ay;
    }

    public void setAy(int Ay) {
        this.Ay = Ay;
    }

    public int getBx() {
        return Bx;
    }

    public void setBx(int Bx) {
        this.Bx = Bx;
    }

    public int getBy() {
        return By;
    }

    public void setBy(int By) {
        this.By = By;
    }

    /**
     * Each compound multiplication casts back to int and truncates toward zero, so -173 scaled by
     * 0.9 becomes -155.
     */
    public void scale(double s) {
        Px *= s;
        Py *= s;
        Qx *= s;
        Qy *= s;
        Rx *= s;
        Ry *= s;
        Ax *= s;
        Ay *= s;
        Bx *= s;
        By *= s;
    }

}
