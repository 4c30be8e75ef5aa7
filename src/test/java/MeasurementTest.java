/*
 * Drives whole measurement runs through the program's window against the python device on
 * /dev/ttyACM7. The device is started once for the class, before the program. Each test fills the
 * gamma step, C-plane step, intensity box and distance, then presses Start and waits for the run
 * thread. It then checks the sets the run leaves, the measurement screen text and the Start
 * button. The window and device are shared by all tests, so setUp writes all four fields every
 * time. The last test checks the handshake class alone, with an overridden serial read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import QuanoLor.serialCommunication;
import Windows.Window;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quadaVan.ArduinoAnswear;
import quadaVan.ThreadM;

/** Start and Stop with the rig's stand-in on a pseudo-terminal, through the program's serial code. */
public class MeasurementTest {

    static Process device;
    static Window window;

    @BeforeClass
    public static void startDeviceThenProgram() throws Exception {
        Gui.copySettings();
        device = Gui.device("/dev/ttyACM7");
        window = Gui.start();
    }

    @AfterClass
    public static void endDevice() throws Exception {
        Gui.end(device);
    }

    static String screen() throws Exception {
        return Gui.onEdt(() -> Gui.<JTextArea>field(window, "measurementScreenArea").getText());
    }

    /**
     * An empty distance means that no distance was entered.
     */
    static void setUp(String gammaStep, String cPlaneStep, boolean intensity, String distance) throws Exception {
        Gui.onEdt(() -> {
            Gui.<JTextField>field(window, "ID7_Dg").setText(gammaStep);
            Gui.<JTextField>field(window, "ID5_Dc").setText(cPlaneStep);
            Gui.<JCheckBox>field(window, "IlumQuestion").setSelected(intensity);
            Gui.<JTextField>field(window, "distance").setText(distance);
            return null;
        });
    }

    static ArrayList<ArrayList<String>> measure() throws Exception {
        Gui.click(Gui.<JButton>field(window, "startButton"));
        Gui.awaitRun(window);
        // Checking the success text first tells a finished run from one that join merely timed out
        // on, before the static sets are read.
        assertTrue(screen().contains("Measurement ended successfully!"));
        return ThreadM.getMeasurementStaticSetsForResultsWindow();
    }

    /** The stand-in lamp's readings, times the distance squared. */
    static void assertReadings(ArrayList<ArrayList<String>> sets, double scale) {
        // 73 readings cover gamma 0 to 360 in steps of 5. 12 sets match the 12 C-planes 0 to 165
        // that the results graphs list. The tolerance grows with the scale: at scale 4, i=12
        // expects 200 ± 0.008.
        assertEquals(12, sets.size());
        for (ArrayList<String> set : sets) {
            assertEquals(73, set.size());
            for (int i = 0; i < set.size(); i++) {
                assertEquals(Gui.reading(i) * scale, Double.parseDouble(set.get(i)), 0.002 * scale);
            }
        }
    }

    @Test
    public void startMeasuresEveryCPlaneInGammaOrder() throws Exception {
        setUp("5", "15", false, "");
        assertReadings(measure(), 1);
    }

    @Test
    public void calculateIntensityScalesByTheDistanceAndNeedsOne() throws Exception {
        setUp("5", "15", true, "");
        // The thread reference is kept so that assertSame can show the refused press created no
        // new run thread. clickLater is needed because the message box is modal.
        Object before = Gui.field(window, "mThread");
        Gui.clickLater(Gui.<JButton>field(window, "startButton"));
        assertEquals("Add the Distance value, or unselect the Luminance box", Gui.message());
        assertSame(before, Gui.field(window, "mThread"));

        // A distance of 2 scales every reading by 2 squared, which is 4.
        setUp("5", "15", true, "2");
        assertReadings(measure(), 4);
    }

    @Test
    public void stopEndsARunThatFollowsAFinishedOne() throws Exception {
        // Steps of 90 give a short first run. The second run is stopped once "Sensor value"
        // appears, so it is stopped in the middle of a run that follows a finished one.
        setUp("90", "90", false, "");
        measure();
        setUp("5", "15", false, "");
        Gui.click(Gui.<JButton>field(window, "startButton"));
        Gui.waitUntil(() -> screen().contains("Sensor value"), 30000);
        Gui.click(Gui.<JButton>field(window, "stopButton"));
        Gui.awaitRun(window);
        assertTrue(screen().contains("Measurement was stopped by User!"));
        // The first run's success text must be gone, so this also expects Start to clear the
        // screen.
        assertFalse(screen().contains("Measurement ended successfully!"));
        assertTrue(Gui.<JButton>field(window, "startButton").isEnabled());
    }

    @Test
    public void aStepThatIsNoWholeNumberEndsTheRunBeforeTheParameters() throws Exception {
        // 7.5 is not a whole number. The test expects the failure box, the gamma motor factor text
        // and no sensor value at all.
        setUp("7.5", "15", false, "");
        Gui.click(Gui.<JButton>field(window, "startButton"));
        assertEquals("Something went WRONG in communication proces between ARDUINO and PC-JAVA_PROGRAM!", Gui.message());
        Gui.awaitRun(window);
        assertTrue(screen().contains("Can not send the GAMMA MOTOR FACTOR command!"));
        assertFalse(screen().contains("Sensor value"));
        assertTrue(Gui.<JButton>field(window, "startButton").isEnabled());
    }

    /**
     * The timeout bounds findAnswear in case it keeps reading.
     */
    @Test(timeout = 30000)
    public void handshakeGivesUpOnAnotherAnswer() throws Exception {
        serialCommunication busy = new serialCommunication() {
            // The read gives "busy," once and then empty strings, and the handshake is expected to
            // answer false.
            String reply = "busy,";

            @Override
            public String serialRead() {
                String read = reply;
                reply = "";
                return read;
            }
        };
        assertFalse(new ArduinoAnswear(busy).findAnswear());
    }
}
