import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Windows.Window;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;

import org.junit.Test;

/** Refresh Items lists a rig that is plugged in after the program started. */
public class RefreshItemsTest {

    @Test
    public void refreshListsADeviceThatAppearedAfterStartUp() throws Exception {
        Gui.copySettings();
        Window window = Gui.start();
        DefaultListModel<String> ports = Gui.field(window, "UsbElements");
        assertFalse(ports.contains("USB-Based Serial Port"));
        Process device = Gui.device("/dev/ttyACM7");
        try {
            Gui.click(Gui.<JMenuItem>field(window, "refreshMenuItem"));
            assertEquals("USB-Based Serial Port", Gui.<JList<String>>field(window, "UsbList").getSelectedValue());
        } finally {
            Gui.end(device);
        }
    }
}
