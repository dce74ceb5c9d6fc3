package GalneRio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Main visual element - contains and handles mouse interaction, draws image and across 4
 * modes and controls those modes and mode-dependent variables
 *
 */
public class Prikaz extends JPanel
{

    /**
     * Holds the point and search area state. It is read on every paint and shrunk on resize.
     */
    private Mis mis;

    // INTERFACE BEGINS HERE
    private int metrika = METRIKAEuklidska;
    /**
     * EUCLIDEAN metrics
     */
    public final static int METRIKAEuklidska = 0;
    /**
     * TAXICAB (Manhattan) metrics
     */
    public final static int METRIKATaxiCab = 1;
    /**
     * Drawing modes - STRANICE = distances to triangle sides, UGLOVI = distances to
     * triangle corners
     * KRIVA modes draw the curve where the weighted sum is at most S,
     * the other modes color the search area
     */
    private int modRada = MODKrivaUglovi;
    public final static int MODStranice = 1;
    public final static int MODUglovi = 2;
    public final static int MODKrivaUglovi = 3;
    public final static int MODKrivaStranice = 4;
    /**
     * Threshold subtracted from the weighted sum in the KRIVA modes. Pixels whose sum is at or
     * below it are filled.
     */
    private double parametarS = 500;
    // INTERFACE ENDS HERE

    private BufferedImage map = null;
    /**
     * Stays false until the first resize event, which is the initial layout and must not shrink
     * the default points.
     */
    private boolean inicijalizovano = false;
    private int previousWidth = 0;
    private int previousHeight = 0;
    /**
     * Weights for the first, second and third object: P, Q, R in corner modes, and lines PQ, QR,
     * RP in side modes.
     */
    private double coefWA = 1;
    private double coefWB = 1;
    private double coefWC = 1;

    /**
     * Used as alpha for every fill, so it must stay within 0 to 255 or the Color constructor
     * throws.
     */
    private int opacitySettings = 153; // of 255

    public Prikaz()
    {
        mis = new Mis();
        initComponents();
        addMouseListener(mis);
        addMouseMotionListener(mis);
        // Override Componentadapter to listen for resize
        // to keep the points inside the panel
        this.addComponentListener(new ComponentAdapter()
        {

            @Override
            public void componentResized(ComponentEvent e)
            {
                if (inicijalizovano)
                {
                    // calculate graph bounds
                    int maxX = Math.max(Math.abs(mis.getPx()), Math.abs(mis.getQx()));
                    maxX = Math.max(maxX, Math.abs(mis.getRx()));
                    int maxY = Math.max(Math.abs(mis.getPy()), Math.abs(mis.getQy()));
                    maxY = Math.max(maxY, Math.abs(mis.getRy()));
                    // calculate scale because boundary mouse movement limits off-screen movement
                    double skaliranje = Math.min(getWidth() * 0.45 / maxX, getHeight() * 0.45 / maxY);
                    // shrink graph contents if needed
                    if (skaliranje < 1)
                    {
                        mis.scale(skaliranje);
                        // the panel may have painted before this event, so paint the shrunk points
                        repaint();
                    }
                } else
                {
                    inicijalizovano = true;
                }
            }
        });
    }

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;
        // enable antialiasing
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // set origin at center
        g2d.translate(getWidth() / 2, getHeight() / 2);
        // paint a custom picture if one is loaded
        if (map != null)
        {
            // resize loaded picture to fill the screen to fullest inside ratio
            double faktorSkaliranjaX = getWidth() * 1.0 / map.getWidth();
            double faktorSkaliranjaY = getHeight() * 1.0 / map.getHeight();
            // The smaller factor fits the whole image while keeping its aspect ratio.
            double faktorSkaliranja = Math.min(faktorSkaliranjaX, faktorSkaliranjaY);
            // scale the image
            AffineTransform af = g2d.getTransform();
            g2d.scale(faktorSkaliranja, faktorSkaliranja);
            // position the image (we're still working with origin at center)
            g2d.translate(-map.getWidth() / 2, -map.getHeight() / 2);
            g2d.drawImage(map, 0, 0, this);
            // restore the transform with origin at center for next operations
            g2d.setTransform(af);
        }
        // calculate pixel values for points and lines
        Point[] tacke = gatherPoints();
        // Lines are built from the same points, so both arrays follow the current metric. Exactly
        // one branch below runs; any other mode value leaves only the background image.
        Prava[] prave = gatherLines(tacke);
        // run drawing procedures according to mode of operation
        if (modRada == MODUglovi)
            map(g2d, tacke[0], tacke[1], tacke[2]);
        if (modRada == MODStranice)
            map(g2d, prave[0], prave[1], prave[2]);
        if (modRada == MODKrivaUglovi)
            draw(g2d, tacke[0], tacke[1], tacke[2]);
        if (modRada == MODKrivaStranice)
            draw(g2d, prave[0], prave[1], prave[2]);
    }

    /**
     * Returns P, Q, R in that order, and every index-based access below relies on it.
     */
    private Point[] gatherPoints()
    {
        Point[] tacke = new Point[3];
        // set the euclidean or taxicab points according to settings
        if (getMetrika() == METRIKAEuklidska)
        {
            tacke[0] = new Point(mis.getPx(), mis.getPy());
            tacke[1] = new Point(mis.getQx(), mis.getQy());
            tacke[2] = new Point(mis.getRx(), mis.getRy());
        } else
        {
            tacke[0] = new PointTaxiCab(mis.getPx(), mis.getPy());
            tacke[1] = new PointTaxiCab(mis.getQx(), mis.getQy());
            tacke[2] = new PointTaxiCab(mis.getRx(), mis.getRy());
        }
        return tacke;
    }

    /**
     * Line i joins point i and point i+1 (mod 3), giving PQ, QR and RP. In both metrics, vertical
     * pairs go to PravaParalelnaSaYOsom and horizontal ones to PravaParalelnaSaXOsom, so
     * PravaTaxiCab never gets a zero slope.
     */
    private Prava[] gatherLines(Point[] points)
    {
        Prava[] linije = new Prava[3];
        for (int i = 0; i < 3; i++)
        {
            if (points[i].getX() != points[(i + 1) % 3].getX())
            {
                if (points[i].getY() == points[(i + 1) % 3].getY())
                    linije[i] = new PravaParalelnaSaXOsom(points[i].getY());
                else
                {
                    // Multiplying by 1.0 before dividing keeps the slope in floating point. n is
                    // the intercept y − kx, so (0, 0) and (2, 4) give k=2 and n=0.
                    double k = (points[i].getY() - points[(i + 1) % 3].getY())
                            * 1.0 / (points[i].getX() - points[(i + 1) % 3].getX());
                    if (getMetrika() == METRIKAEuklidska)
                        linije[i] = new Prava(k, points[i].getY() - points[i].getX() * k);
                    else
                        linije[i] = new PravaTaxiCab(k, points[i].getY() - points[i].getX() * k);
                }
            } else
            {
                linije[i] = new PravaParalelnaSaYOsom(points[i].getX());
            }
        }
        return linije;
    }

    /**
     * Colors the search area by the weighted sum of distances to p, q and r, then marks the
     * minimum and maximum found there. The area spans Ax to Bx−1 and Ay to By−1 and is scanned
     * twice.
     */
    public void map(Graphics2D g2d, PositionedObject p, PositionedObject q, PositionedObject r)
    {
        // load current positions of mouse-movable objects
        int Px = mis.getPx();
        int Py = mis.getPy();
        int Qx = mis.getQx();
        int Qy = mis.getQy();
        int Rx = mis.getRx();
        int Ry = mis.getRy();
        int Ax = mis.getAx();
        int Ay = mis.getAy();
        int Bx = mis.getBx();
        int By = mis.getBy();
        // setup variables for later
        int minX = -getWidth() / 2;
        int maxX = getWidth() / 2;
        int minY = -getHeight() / 2;
        int maxY = getHeight() / 2;
        double minimum = Double.MAX_VALUE;
        double maximum = -Double.MAX_VALUE;
        // search values of points one by one and remember
        // the min and max values and their loc
        for (int x = Ax; x < Bx; x++)
            for (int y = Ay; y < By; y++)
            {
                double vrednost = getCoefWA() * p.getDistance(x, y);
                vrednost += getCoefWB() * q.getDistance(x, y);
                vrednost += getCoefWC() * r.getDistance(x, y);
                // On ties, strict comparisons keep the first pixel reached, scanning columns left
                // to right and each column top to bottom.
                if (minimum > vrednost)
                {
                    minX = x;
                    minY = y;
                    minimum = vrednost;
                }
                if (maximum < vrednost)
                {
                    maxX = x;
                    maxY = y;
                    maximum = vrednost;
                }
            }
        // color step - the value range is split into 5 full hue cycles
        double delilacBoje = (maximum - minimum) / 5;
        float boja = 0;
        // replot the same search area but with colors
        for (int x = Ax; x < Bx; x++)
            for (int y = Ay; y < By; y++)
            {
                double vrednost = getCoefWA() * p.getDistance(x, y);
                vrednost += getCoefWB() * q.getDistance(x, y);
                vrednost += getCoefWC() * r.getDistance(x, y);
                // Hue is the fractional part of the value divided by a fifth of the range, with
                // bands counted from zero rather than from the minimum. With min 300 and max 800
                // the step is 100, so a value of 450 gives hue 0.5.
                boja = (float) (vrednost / delilacBoje);
                boja -= (int) boja;
                Color c = Color.getHSBColor(boja, 1, 1);
                // apply the configured opacity to the color
                g2d.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), getOpacitySettings()));
                g2d.fillRect(x, y, 1, 1);
            }
        // draw the object elements with first thicker black then thinner colored
        // corners
        g2d.setStroke(new BasicStroke(3));
        // The 3-pixel black pass goes first, so the 1-pixel colored pass on top leaves a dark
        // outline.
        g2d.setColor(Color.black);
        g2d.drawLine(Px, Py, Qx, Qy);
        g2d.drawLine(Rx, Ry, Qx, Qy);
        g2d.drawLine(Px, Py, Rx, Ry);
        g2d.setStroke(new BasicStroke(1));
        g2d.setColor(Color.green);
        g2d.drawLine(Px, Py, Qx, Qy);
        g2d.drawLine(Rx, Ry, Qx, Qy);
        g2d.drawLine(Px, Py, Rx, Ry);
        g2d.setColor(Color.black);
        g2d.fillOval(Px - 9, Py - 9, 18, 18);
        g2d.fillOval(Qx - 9, Qy - 9, 18, 18);
        g2d.fillOval(Rx - 9, Ry - 9, 18, 18);
        g2d.setColor(Color.red);
        g2d.fillOval(Px - 6, Py - 6, 12, 12);
        g2d.fillOval(Qx - 6, Qy - 6, 12, 12);
        g2d.fillOval(Rx - 6, Ry - 6, 12, 12);
        // draw the search area
        g2d.setColor(Color.black);
        g2d.drawLine(Ax, Ay, Ax, By);
        g2d.drawLine(Ax, Ay, Bx, Ay);
        g2d.drawLine(Bx, Ay, Bx, By);
        g2d.drawLine(Ax, By, Bx, By);
        g2d.setColor(Color.blue);
        g2d.fillOval(Ax - 9, Ay - 9, 18, 18);
        g2d.fillOval(Bx - 9, By - 9, 18, 18);
        g2d.setColor(new Color(235, 235, 235));
        g2d.fillOval(Ax - 6, Ay - 6, 12, 12);
        g2d.fillOval(Bx - 6, By - 6, 12, 12);
        // draw special markers on min/max
        g2d.setStroke(new BasicStroke(3));
        g2d.setColor(Color.black);
        g2d.drawOval(minX - 8, minY - 8, 16, 16);
        g2d.drawLine(minX - 8, minY - 8, minX + 8, minY + 8);
        g2d.drawLine(minX + 8, minY - 8, minX - 8, minY + 8);
        g2d.setStroke(new BasicStroke(1));
        g2d.setColor(Color.orange);
        g2d.drawOval(minX - 8, minY - 8, 16, 16);
        g2d.drawLine(minX - 8, minY - 8, minX + 8, minY + 8);
        g2d.drawLine(minX + 8, minY - 8, minX - 8, minY + 8);
        g2d.setStroke(new BasicStroke(3));
        g2d.setColor(Color.black);
        g2d.drawOval(maxX - 8, maxY - 8, 16, 16);
        g2d.drawLine(maxX - 8, maxY - 8, maxX + 8, maxY + 8);
        g2d.drawLine(maxX + 8, maxY - 8, maxX - 8, maxY + 8);
        g2d.setStroke(new BasicStroke(1));
        g2d.setColor(Color.MAGENTA);
        g2d.drawOval(maxX - 8, maxY - 8, 16, 16);
        g2d.drawLine(maxX - 8, maxY - 8, maxX + 8, maxY + 8);
        g2d.drawLine(maxX + 8, maxY - 8, maxX - 8, maxY + 8);
        // draw text overlay - translate to bottom left corner of the panel
        g2d.translate(-getWidth() / 2, getHeight() / 2 - 85);
        // This overlay must stay last, because the translation above is never undone.
        g2d.setColor(new Color(80, 80, 80, 160));
        g2d.fillRect(0, 0, 240, 85);
        g2d.setColor(Color.white);
        // Labels A, B, C show P, Q, R with y negated so that up is positive. The search area is
        // printed in panel coordinates.
        g2d.drawString("A (" + Px + ", " + (-Py) + ")   B (" + Qx + ", " + (-Qy) + ")   C (" + Rx + ", " + (-Ry) + ")", 5, 20);
        g2d.drawString("Search area from (" + Ax + ", " + Ay + ") to (" + Bx + ", " + By + ")", 5, 38);
        g2d.drawString("Min value in search area at (" + minX + ", " + minY + ")", 5, 56);
        g2d.drawString("Max value in search area at (" + maxX + ", " + maxY + ")", 5, 74);
    }

    /**
     * Fills the region where the weighted sum is at most S and reports its pixel area and an
     * estimated perimeter. Every panel pixel is scanned twice.
     */
    public void draw(Graphics2D g2d, PositionedObject p, PositionedObject q, PositionedObject r)
    {
        int Px = mis.getPx();
        int Py = mis.getPy();
        int Qx = mis.getQx();
        int Qy = mis.getQy();
        int Rx = mis.getRx();
        int Ry = mis.getRy();
        // Holds the lowest sum minus S over the panel. When it is positive, no pixel is inside and
        // nothing is filled.
        double minimum = Double.MAX_VALUE;
        // numbers for info overlay
        int povrsina = 0;
        double obim = 0;
        for (int x = -getWidth() / 2; x < getWidth() / 2; x++)
            for (int y = -getHeight() / 2; y < getHeight() / 2; y++)
            {
                // find the lowest value over the whole panel
                double vrednost = getCoefWA() * p.getDistance(x, y);
                vrednost += getCoefWB() * q.getDistance(x, y);
                vrednost += getCoefWC() * r.getDistance(x, y);
                vrednost -= parametarS;
                minimum = Math.min(minimum, vrednost);
            }
        // color multiplier scaled by the minimum
        double mnozilac = 225 / minimum;
        // the rest are various controls and stat counters
        int duzinaLinije = 0;
        boolean zapocetOblik = false;
        boolean zavrsenOblik = false;
        int minimumR = 0;
        int maximumR = 0;
        for (int x = -getWidth() / 2; x < getWidth() / 2; x++)
        {
            duzinaLinije = 0;
            boolean zapocetRed = false;
            boolean zavrsenRed = false;
            // Saved before the column scan overwrites them, so they hold the previous column's top
            // and bottom edges.
            int minimumRPrethodni = minimumR;
            int maximumRPrethodni = maximumR;
            for (int y = -getHeight() / 2; y < getHeight() / 2; y++)
            {
                // we're drawing the inside of the curve
                //  the color components are computed via the multiplier described
                // before
                double vrednost = getCoefWA() * p.getDistance(x, y);
                vrednost += getCoefWB() * q.getDistance(x, y);
                vrednost += getCoefWC() * r.getDistance(x, y);
                vrednost -= parametarS;
                // Inside pixels satisfy minimum ≤ value ≤ 0, so 225/minimum × value runs from 0 at
                // the boundary to 225 at the minimum, giving red from 30 to 255. With minimum
                // −450, a value of −225 gives red 142.
                if (vrednost <= 0)
                {
                    if (!zapocetRed)
                    {
                        zapocetRed = true;
                        minimumR = y;
                    }
                    // Area is the count of inside pixels, one square unit each.
                    povrsina++;
                    duzinaLinije++;
                    // red intensity grows towards the minimum
                    g2d.setColor(new Color((int) (30 + mnozilac * vrednost), 0, 0, getOpacitySettings()));
                    g2d.fillRect(x, y, 1, 1);
                } else if (zapocetRed && !zavrsenRed)
                {
                    zavrsenRed = true;
                    // Only the first inside run of a column sets its top and bottom edges. Later
                    // runs add to the area but not to the edges.
                    maximumR = y - 1;
                }
            }
            // a run that reaches the bottom edge of the panel ends at its last row
            if (zapocetRed && !zavrsenRed)
                maximumR = getHeight() / 2 - 1;
            // perimeter estimate - while consecutive columns intersect the shape,
            // add the lengths between their top and bottom edges,
            // until end of object is reached
            if (zapocetOblik && !zavrsenOblik)
            {
                // Adds the top and bottom edge segments between neighbouring columns, each √(1 +
                // dy²). A 3-pixel step in the top edge adds √10 ≈ 3.16.
                if (duzinaLinije != 0)
                {
                    obim += Math.sqrt(1
                            + Math.pow(minimumR - minimumRPrethodni, 2));
                    obim += Math.sqrt(1
                            + Math.pow(maximumR - maximumRPrethodni, 2));
                } else
                {
                    // ends the chain and sets len by stairs method to y of two points
                    obim += Math.abs(minimumRPrethodni - maximumRPrethodni);
                    // A later column that meets the shape again starts a new chain.
                    zavrsenOblik = true;
                }
            } else if (duzinaLinije != 0)
            {
                // starts the chain and sets len by stairs method to y of two points
                zapocetOblik = true;
                zavrsenOblik = false;
                // The first column with inside pixels contributes its full height as the left
                // edge.
                obim += Math.abs(minimumR - maximumR);
            }
        }
        // a shape that reaches the right edge of the panel ends its chain with the last column
        if (zapocetOblik && !zavrsenOblik)
            obim += Math.abs(minimumR - maximumR);
        // draw triangle sides
        g2d.setStroke(new BasicStroke(3));
        g2d.setColor(Color.black);
        g2d.drawLine(Px, Py, Qx, Qy);
        g2d.drawLine(Rx, Ry, Qx, Qy);
        g2d.drawLine(Px, Py, Rx, Ry);
        g2d.setStroke(new BasicStroke(1));
        g2d.setColor(Color.green);
        g2d.drawLine(Px, Py, Qx, Qy);
        g2d.drawLine(Rx, Ry, Qx, Qy);
        g2d.drawLine(Px, Py, Rx, Ry);
        g2d.setColor(Color.black);
        g2d.fillOval(Px - 9, Py - 9, 18, 18);
        g2d.fillOval(Qx - 9, Qy - 9, 18, 18);
        g2d.fillOval(Rx - 9, Ry - 9, 18, 18);
        // corners
        g2d.setColor(Color.orange);
        g2d.fillOval(Px - 6, Py - 6, 12, 12);
        g2d.fillOval(Qx - 6, Qy - 6, 12, 12);
        g2d.fillOval(Rx - 6, Ry - 6, 12, 12);
        // stats overlay
        g2d.translate(-getWidth() / 2, getHeight() / 2 - 85);
        g2d.setColor(new Color(80, 80, 80, 160));
        g2d.fillRect(0, 0, 240, 85);
        g2d.setColor(Color.white);
        g2d.drawString("A (" + Px + ", " + (-Py) + ")   B (" + Qx + ", " + (-Qy) + ")   C (" + Rx + ", " + (-Ry) + ")", 5, 20);
        g2d.drawString("Value S=" + parametarS, 5, 38);
        g2d.drawString("Area of curve is " + povrsina + "\u00b10.5%", 5, 56);
        DecimalFormat df = new DecimalFormat("0.###");
        g2d.drawString("Perimetar of curve is " + df.format(obim) + "\u00b12%", 5, 74);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated
    // Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 595, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 418, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    public int getModRada()
    {
        return modRada;
    }

    /**
     * Expects one of the MOD constants, since paint draws nothing for other values.
     */
    public void setModRada(int modRada)
    {
        this.modRada = modRada;
    }

    public double getParametarS()
    {
        return parametarS;
    }

    public void setParametarS(double parametarS)
    {
        this.parametarS = parametarS;
    }

    /**
     * Passing null means no image, as after resetImage.
     */
    public void setMap(BufferedImage m)
    {
        map = m;
    }

    public void resetImage()
    {
        map = null;
    }

    public int getOpacitySettings()
    {
        return opacitySettings;
    }

    public void setOpacitySettings(int opacitySettings)
    {
        this.opacitySettings = opacitySettings;
    }

    public double getCoefWA()
    {
        return coefWA;
    }

    public void setCoefWA(double coefWA)
    {
        this.coefWA = coefWA;
    }

    public double getCoefWB()
    {
        return coefWB;
    }

    public void setCoefWB(double coefWB)
    {
        this.coefWB = coefWB;
    }

    public double getCoefWC()
    {
        return coefWC;
    }

    public void setCoefWC(double coefWC)
    {
        this.coefWC = coefWC;
    }

    public int getMetrika()
    {
        return metrika;
    }

    /**
     * Only METRIKAEuklidska selects Euclidean points and lines; any other value selects the
     * taxicab ones.
     */
    public void setMetrika(int metrika)
    {
        this.metrika = metrika;
    }
}
