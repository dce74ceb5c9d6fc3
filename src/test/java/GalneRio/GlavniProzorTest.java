/*
 * Builds the main window on the Swing event thread, moves each control once and checks that the
 * matching value reached the Prikaz it wraps.
 */
package GalneRio;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class GlavniProzorTest
{

    @Test
    public void controlsReachThePanel() throws Exception
    {
        // The window and its listeners are built and run on the event thread, and each listener
        // fires inside setValue, so the asserts see the new values at once.
        SwingUtilities.invokeAndWait(() -> {
            GlavniProzor prozor = new GlavniProzor();
            prozor.setVisible(true);
            Prikaz prikaz = prozor.prikaz;
            assertEquals(Prikaz.MODKrivaUglovi, prozor.mod.getSelectedIndex() + 1);
            prozor.mod.setSelectedIndex(1);
            prozor.metrika.setSelectedIndex(1);
            prozor.parametarS.setValue(250.0);
            prozor.coefWA.setValue(2.0);
            prozor.coefWB.setValue(3.0);
            prozor.coefWC.setValue(4.0);
            // The slider tops out at 255, so asking for 300 leaves 255.
            prozor.opacity.setValue(300);
            assertEquals(Prikaz.MODUglovi, prikaz.getModRada());
            assertEquals(Prikaz.METRIKATaxiCab, prikaz.getMetrika());
            assertEquals(250, prikaz.getParametarS(), 0);
            assertEquals(2, prikaz.getCoefWA(), 0);
            assertEquals(3, prikaz.getCoefWB(), 0);
            assertEquals(4, prikaz.getCoefWC(), 0);
            assertEquals(255, prikaz.getOpacitySettings());
            prozor.dispose();
        });
    }
}
