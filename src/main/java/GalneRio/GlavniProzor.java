package GalneRio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.IOException;
import java.util.function.DoubleConsumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * Main window that starts the program - holds Prikaz in its center and, beside it, one control
 * for each part of its interface. Every control repaints Prikaz after it sets the value
 *
 */
public class GlavniProzor extends JFrame
{

    final Prikaz prikaz = new Prikaz();
    /**
     * Items follow the MOD constants 1 to 4, so the mode is the selected index + 1.
     */
    final JComboBox<String> mod = new JComboBox<>(new String[] { "Map of distances to sides",
            "Map of distances to corners", "Curve of distances to corners", "Curve of distances to sides" });
    final JComboBox<String> metrika = new JComboBox<>(new String[] { "Euclidean", "Taxicab" });
    final JSpinner parametarS = spiner(prikaz.getParametarS(), 10, prikaz::setParametarS);
    final JSpinner coefWA = spiner(prikaz.getCoefWA(), 0.1, prikaz::setCoefWA);
    final JSpinner coefWB = spiner(prikaz.getCoefWB(), 0.1, prikaz::setCoefWB);
    final JSpinner coefWC = spiner(prikaz.getCoefWC(), 0.1, prikaz::setCoefWC);
    // the slider holds the opacity within 0 to 255
    final JSlider opacity = new JSlider(0, 255, prikaz.getOpacitySettings());

    public GlavniProzor()
    {
        super("Weighted sums of distances to a triangle");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        mod.setSelectedIndex(prikaz.getModRada() - 1);
        mod.addActionListener(e -> {
            prikaz.setModRada(mod.getSelectedIndex() + 1);
            prikaz.repaint();
        });
        metrika.addActionListener(e -> {
            prikaz.setMetrika(metrika.getSelectedIndex() == 0 ? Prikaz.METRIKAEuklidska : Prikaz.METRIKATaxiCab);
            prikaz.repaint();
        });
        opacity.addChangeListener(e -> {
            prikaz.setOpacitySettings(opacity.getValue());
            prikaz.repaint();
        });
        JButton ucitajSliku = new JButton("Load picture...");
        ucitajSliku.addActionListener(e -> {
            JFileChooser izbor = new JFileChooser();
            if (izbor.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            {
                try
                {
                    // a file that is no picture gives null, which means no picture
                    prikaz.setMap(ImageIO.read(izbor.getSelectedFile()));
                } catch (IOException ex)
                {
                    JOptionPane.showMessageDialog(this, ex.getMessage(), "Picture not loaded", JOptionPane.ERROR_MESSAGE);
                }
                prikaz.repaint();
            }
        });
        JButton ukloniSliku = new JButton("Remove picture");
        ukloniSliku.addActionListener(e -> {
            prikaz.resetImage();
            prikaz.repaint();
        });
        // controls in one column beside the panel
        JPanel kontrole = new JPanel(new GridLayout(0, 1, 0, 2));
        kontrole.add(new JLabel("Mode"));
        kontrole.add(mod);
        kontrole.add(new JLabel("Metric"));
        kontrole.add(metrika);
        kontrole.add(new JLabel("Value S"));
        kontrole.add(parametarS);
        kontrole.add(new JLabel("Weights of P, Q, R (or PQ, QR, RP)"));
        kontrole.add(coefWA);
        kontrole.add(coefWB);
        kontrole.add(coefWC);
        kontrole.add(new JLabel("Opacity"));
        kontrole.add(opacity);
        kontrole.add(ucitajSliku);
        kontrole.add(ukloniSliku);
        add(prikaz, BorderLayout.CENTER);
        add(kontrole, BorderLayout.EAST);
        pack();
    }

    // a number field that sets its value through postavi and repaints the panel
    private JSpinner spiner(double vrednost, double korak, DoubleConsumer postavi)
    {
        JSpinner spiner = new JSpinner(new SpinnerNumberModel(vrednost, 0, 100000, korak));
        spiner.addChangeListener(e -> {
            postavi.accept(((Number) spiner.getValue()).doubleValue());
            prikaz.repaint();
        });
        return spiner;
    }

    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() -> new GlavniProzor().setVisible(true));
    }
}
