import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Windows.Window;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;

import org.junit.Test;

/** Refresh Items lists a rig that is plugged in after start-up and drops one that is gone. */
public class RefreshItemsTest {

    @Test
    public void refreshListsADeviceThatAppearedAfterStartUp() throws Exception {
        Gui.copySettings();
        Window window = Gui.start();
        DefaultListModel<String> ports = Gui.field(window, "UsbElements");
        JList<String> list = Gui.field(window, "UsbList");
        JMenuItem refresh = Gui.field(window, "refreshMenuItem");
        // Without this precondition, the refresh step would prove nothing.
        assertFalse(ports.contains("USB-Based Serial Port"));
        Process device = Gui.device("/dev/ttyACM7");
        try {
            Gui.click(refresh);
            assertEquals("USB-Based Serial Port", list.getSelectedValue());
        } finally {
            Gui.end(device);
        }

        // the rig moves to another port, then is unplugged: the old entries leave the list
        device = Gui.device("/dev/rfcomm7");
        try {
            Gui.click(refresh);
            assertFalse(ports.contains("USB-Based Serial Port"));
            assertEquals("Bluetooth-Based Serial Port", list.getSelectedValue());
        } finally {
            Gui.end(device);
        }
        Gui.click(refresh);
        assertFalse(ports.contains("Bluetooth-Based Serial Port"));
    }
}
