/*
 * Starts the program once after writing a manufacturer name and type index 2 into the stored
 * settings, and records what the window shows right then. It then checks Save, Restore, the Save
 * Path chooser and adding and deleting lamp sets on that one window. The shown values are captured
 * in the class setup, so later tests that change the fields, in any order, cannot affect the
 * start-up check. Save and Restore are checked both on the widgets and on the stored file, read
 * again from disk.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CymeNix.LampsSets;
import Windows.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start-up, Save, Restore, Save Path and the lamp sets, on the window that main builds. */
public class StartAndSettingsTest {

    static Window window;
    static String shownManufacturer;
    static int shownType;

    @BeforeClass
    public static void startWithStoredValues() throws Exception {
        Gui.copySettings();
        Properties properties = Gui.stored();
        properties.setProperty("ID1_manufacturer", "Lumen Works");
        properties.setProperty("ID2_type", "2");
        Gui.store(properties);
        window = Gui.start();
        shownManufacturer = Gui.<JTextField>field(window, "ID1_manufacturer").getText();
        shownType = Gui.<JComboBox<?>>field(window, "ID2_type").getSelectedIndex();
    }

    @Test
    public void startUpShowsTheStoredValues() {
        assertEquals("Lumen Works", shownManufacturer);
        assertEquals(2, shownType);
    }

    @Test
    public void saveWritesTheFieldsAndRestoreRefillsThemFromTheDefaults() throws Exception {
        JTextField manufacturer = Gui.field(window, "ID1_manufacturer");
        JComboBox<?> type = Gui.field(window, "ID2_type");
        JComboBox<?> symmetry = Gui.field(window, "ID3_symmetry");
        Gui.onEdt(() -> {
            manufacturer.setText("Photon Ltd");
            type.setSelectedIndex(1);
            symmetry.setSelectedIndex(3);
            return null;
        });
        // Save stores each combo's selected index as text, so index 1 becomes "1" and index 3
        // becomes "3".
        Gui.click(Gui.<JButton>field(window, "saveButton"));
        Properties saved = Gui.stored();
        assertEquals("Photon Ltd", saved.getProperty("ID1_manufacturer"));
        assertEquals("1", saved.getProperty("ID2_type"));
        assertEquals("3", saved.getProperty("ID3_symmetry"));

        // Restore is expected to refill the fields with "-" and index 0, and to write "-" back to
        // the file on disk too.
        Gui.click(Gui.<JMenuItem>field(window, "restoreMenuItem"));
        assertEquals("-", manufacturer.getText());
        assertEquals(0, type.getSelectedIndex());
        assertEquals(0, symmetry.getSelectedIndex());
        assertEquals("-", Gui.stored().getProperty("ID1_manufacturer"));
    }

    @Test
    public void savePathStoresTheChosenFolder() throws Exception {
        Path folder = Files.createTempDirectory("results");
        // The chooser is modal, hence clickLater. approveSelection closes it, and the folder is
        // written only after that, so the file is polled for up to 10 seconds.
        Gui.clickLater(Gui.<JMenuItem>field(window, "savePathMenuItem"));
        JFileChooser chooser = Gui.waitFor(JFileChooser.class, 20000);
        Gui.onEdt(() -> {
            chooser.setSelectedFile(folder.toFile());
            chooser.approveSelection();
            return null;
        });
        Gui.waitUntil(() -> folder.toString().equals(Gui.stored().getProperty("File Path")), 10000);
    }

    @Test
    public void lampSetsAreAddedAndDeleted() throws Exception {
        // Sizes are checked on this one list reference, so the test expects the buttons to change
        // it in place.
        ArrayList<LampsSets> sets = Window.getID26_lamps();
        int before = sets.size();
        Gui.onEdt(() -> {
            Gui.<JTextField>field(window, "ID26c_fluxOfLamp").setText("1250");
            Gui.<JTextField>field(window, "ID26b_typeOfLamp").setText("LED");
            return null;
        });
        Gui.click(Gui.<JButton>field(window, "addLampSet"));
        assertEquals(before + 1, sets.size());
        assertEquals("1250", sets.get(before).getID26c_fluxOfLamp());
        assertEquals("LED", sets.get(before).getID26b_typeOfLamp());

        Gui.click(Gui.<JButton>field(window, "addLampSet"));
        // After a second add, one delete leaves before + 1 sets, so a delete removes exactly one
        // set. deleteAll then empties the list.
        Gui.click(Gui.<JButton>field(window, "deleteLampSet"));
        assertEquals(before + 1, sets.size());
        Gui.click(Gui.<JButton>field(window, "deleteAll"));
        assertTrue(sets.isEmpty());
    }
}
