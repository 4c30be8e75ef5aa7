/*
 * Provides the helpers the tests share. It copies the tracked settings and icon folders into the
 * working directory, reads and rewrites the working settings file, launches the program through
 * its main entry and returns its showing window. It also spawns a python device script on a given
 * link and drives Swing widgets found through reflection on declared fields. Swing reads and
 * writes go through onEdt, click or clickLater so they run on the event dispatch thread in the
 * order a test issues them. waitFor, waitUntil and message poll with a time limit. copySettings
 * comes first, since stored and store use the relative path it fills.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Starts the program as its main does, on copies of its settings, and drives its widgets. */
class Gui {

    /** Copies the tracked Properties/ and Icons/ into the working directory under target/. */
    static void copySettings() throws Exception {
        // The source folders are resolved against the basedir system property, while the targets
        // are relative to the working directory. REPLACE_EXISTING lets every test class reset
        // settings that an earlier class rewrote.
        for (String folder : new String[] {"Properties", "Icons"}) {
            Path from = Paths.get(System.getProperty("basedir"), folder);
            Path to = Files.createDirectories(Paths.get(folder));
            try (var files = Files.list(from)) {
                // The cast adapts the Stream to an Iterable, so the checked IOException of
                // Files.copy can leave the plain for loop. Only direct entries are listed, with no
                // recursion.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, to.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * The path is relative, so it names the copy made by copySettings, not the tracked file under
     * basedir.
     */
    static final String STORED = "Properties/measurementProperties.properties";

    /** The working settings file as it stands on disk. */
    static Properties stored() throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(STORED)) {
            properties.load(in);
        }
        return properties;
    }

    /**
     * The whole file is replaced with only the given entries and a null header comment.
     */
    static void store(Properties properties) throws Exception {
        try (OutputStream out = new FileOutputStream(STORED)) {
            properties.store(out, null);
        }
    }

    /**
     * main runs on the calling thread, then every AWT frame is scanned for the first showing one
     * of the program's window type. If the frame is not showing yet when main returns, this fails
     * with "no window".
     */
    static Windows.Window start() throws Exception {
        goniofotometer.main(new String[0]);
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Windows.Window && frame.isShowing()) {
                return (Windows.Window) frame;
            }
        }
        throw new AssertionError("no window");
    }

    /** Starts the rig's stand-in on a link of its own and waits for the link. */
    static Process device(String link) throws Exception {
        // inheritIO sends the script's output to the test log. The link counts as ready once a
        // file exists at that path, polled for up to 10 seconds.
        Path script = Paths.get(System.getProperty("basedir"), "stubs", "goniometer_device.py");
        Process device = new ProcessBuilder("python3", script.toString(), link).inheritIO().start();
        waitUntil(() -> Files.exists(Paths.get(link)), 10000);
        return device;
    }

    static void end(Process device) throws Exception {
        // Waiting for exit keeps the next test from starting a new script on a link the old one
        // still holds.
        device.destroy();
        device.waitFor();
    }

    /** Waits until the run thread that Start began has ended. */
    static void awaitRun(Windows.Window window) throws Exception {
        // join gives up after 90 seconds without failing, so callers check the screen text
        // afterwards to tell a finished run from a timeout.
        Gui.<Thread>field(window, "mThread").join(90000);
    }

    /** The stand-in lamp's reading at gamma 5*i: 100*cos(gamma) below the horizon, at distance 1. */
    static double reading(int i) {
        // For example, i=0 gives 100 and i=12 (60°) gives 50. From i=19 to 53 the cosine is
        // negative and is clamped to 0, and from i=55 on it is positive again, so i=72 (360°)
        // gives 100.
        return Math.max(0, 100 * Math.cos(Math.toRadians(5 * i)));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses. The
        // unchecked cast means a wrong type shows up as a ClassCastException where the caller
        // assigns the result.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        // The one-slot arrays are holders the lambda can write to. invokeAndWait blocks until the
        // call has run on the event dispatch thread, and it must not be called from that thread.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        // The captured exception is rethrown on the caller's thread unchanged, not wrapped, so
        // tests see the original failure.
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    static void click(AbstractButton button) throws Exception {
        // This returns only after doClick and all its listeners have run, so a listener that opens
        // a modal dialog would block here; clickLater covers that case.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** For a button whose listener opens a modal dialog. */
    static void clickLater(AbstractButton button) {
        // This returns at once; the test then finds the dialog with waitFor or message.
        SwingUtilities.invokeLater(button::doClick);
    }

    static <T extends Component> T waitFor(Class<T> type, long millis) throws Exception {
        // The check runs every 50 ms. Each probe runs on the event dispatch thread and returns the
        // first match in Window.getWindows order.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            T found = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    // Hidden or disposed windows are skipped, so a closed dialog is not found
                    // again.
                    T inside = window.isShowing() ? find(window, type) : null;
                    if (inside != null) {
                        return inside;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }

    static <T extends Component> T find(Component root, Class<T> type) {
        // The search is depth-first with the root checked before its children, and it gives null
        // when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the message box that shows next; the box is closed. */
    static String message() throws Exception {
        // The wait lasts up to 20 seconds. The dialog is disposed before the text is returned, so
        // a following message call finds the next box, not this one.
        JOptionPane pane = waitFor(JOptionPane.class, 20000);
        return onEdt(() -> {
            SwingUtilities.getWindowAncestor(pane).dispose();
            return String.valueOf(pane.getMessage());
        });
    }

    static void waitUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so a condition that is already true
        // returns at once. The last check can fall up to about 100 ms past the limit.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
    }
}
