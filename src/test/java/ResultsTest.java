/*
 * Runs one measurement at gamma step 5 and C-plane step 15 before all tests. Before that run, the
 * stored settings are edited to write results to a temporary folder under the name lamp, with a
 * lamp flux of 2000. The tests then check the Results Table window and the .csv and .ldt files it
 * saves. They also check the refusals for a bad pair of boxes or a missing file name, and the
 * Results Graphs charts and images. All tests share one window, one run and one output folder, so
 * a test that ticks a box or changes a property sets it back at its end. Windows that block are
 * opened with clickLater and found with waitFor or message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import QuanoLor.propertiesFile;
import Windows.GraphsWindow;
import Windows.TableWindow;
import Windows.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Results Table and Results Graphs after one run of the stand-in (gamma step 5, C-plane step 15). */
public class ResultsTest {

    static Process device;
    static Window window;
    static Path folder;

    @BeforeClass
    public static void measureOnce() throws Exception {
        Gui.copySettings();
        folder = Files.createTempDirectory("results");
        Properties properties = Gui.stored();
        properties.setProperty("ID11_fileName", "lamp");
        properties.setProperty("ID26c_fluxOfLamp", "2000");
        properties.setProperty("ID5_Dc", "30"); // the window's 15 is the step measured
        properties.setProperty("File Path", folder.toString());
        Gui.store(properties);
        device = Gui.device("/dev/ttyACM7");
        window = Gui.start();
        Gui.onEdt(() -> {
            Gui.<JTextField>field(window, "ID7_Dg").setText("5");
            Gui.<JTextField>field(window, "ID5_Dc").setText("15");
            return null;
        });
        Gui.click(Gui.<JButton>field(window, "startButton"));
        // No result is asserted here; each test checks the run's output itself.
        Gui.awaitRun(window);
    }

    @AfterClass
    public static void endDevice() throws Exception {
        Gui.end(device);
    }

    static void tick(String box, boolean ticked) throws Exception {
        Gui.onEdt(() -> {
            Gui.<JCheckBox>field(window, box).setSelected(ticked);
            return null;
        });
    }

    static TableWindow openTable() throws Exception {
        // The table window blocks the listener that opens it, hence clickLater and then waitFor
        // for up to 20 seconds.
        Gui.clickLater(Gui.<JButton>field(window, "tableButton"));
        return Gui.waitFor(TableWindow.class, 20000);
    }

    static void close(java.awt.Window dialog) throws Exception {
        Gui.onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    @Test
    public void tableSplitsTheSetsIntoHalvesAndShowsTheFlux() throws Exception {
        TableWindow table = openTable();
        JTable jTable = Gui.field(table, "jTable");
        // There are 38 columns: one label column plus 37 gamma columns from 0 to 180 in steps of
        // 5. There are 24 rows, C0 to C345 in steps of 15; row 13, for example, is C195.
        assertEquals(38, jTable.getColumnCount());
        assertEquals("", jTable.getColumnName(0));
        for (int i = 0; i <= 36; i++) {
            assertEquals(String.valueOf(5 * i), jTable.getColumnName(i + 1));
        }
        assertEquals(24, jTable.getRowCount());
        for (int row = 0; row < 24; row++) {
            assertEquals("C" + 15 * row, jTable.getValueAt(row, 0));
            for (int i = 0; i <= 36; i++) {
                // rows from C180 on are the second halves, reversed: 360 - 5*i reads as 5*i
                assertEquals(Gui.reading(i), Double.parseDouble((String) jTable.getValueAt(row, i + 1)), 0.002);
            }
        }
        Matcher flux = Pattern.compile("Flux of sorce: ([0-9.]+)").matcher(
                Gui.<JTextArea>field(window, "measurementScreenArea").getText());
        assertTrue(flux.find());
        // The expected flux integrates 100·cos(gamma) over the lower half-sphere. That is
        // 2π·100·∫cos·sin over 0 to π/2, which is 100π ≈ 314.16, within 3.
        assertEquals(100 * Math.PI, Double.parseDouble(flux.group(1)), 3);
        close(table);
    }

    /** Saves the .ldt with a symmetry and checks that the intensities of the given rows end it. */
    static void assertLdt(TableWindow table, int symmetry, int rows, double scale) throws Exception {
        // Each save overwrites lamp.ldt, so the file read back always belongs to the symmetry just
        // chosen.
        Gui.onEdt(() -> {
            Gui.<JComboBox<?>>field(window, "ID3_symmetry").setSelectedIndex(symmetry);
            return null;
        });
        Gui.click(Gui.<JButton>field(table, "saveLdt"));
        List<String> lines = Files.readAllLines(folder.resolve("lamp.ldt"));
        assertEquals(String.valueOf(symmetry), lines.get(2));
        // The intensities are the last rows·37 lines, and the line before them must be "180". For
        // example, 24 rows take the last 888 lines.
        int first = lines.size() - rows * 37;
        assertEquals("180", lines.get(first - 1));
        for (int line = first; line < lines.size(); line++) {
            // Each run of 37 lines repeats the gamma 0 to 180 readings, and the tolerance stays
            // 0.002 whatever the scale.
            assertEquals(Gui.reading((line - first) % 37) * scale, Double.parseDouble(lines.get(line)), 0.002);
        }
    }

    @Test
    public void saveCsvAndLdtWriteTheRowsAndTheIdFields() throws Exception {
        TableWindow table = openTable();
        Gui.click(Gui.<JButton>field(table, "saveCsv"));
        List<String> csv = Files.readAllLines(folder.resolve("lamp.csv"));
        assertTrue(csv.get(0).startsWith(";0;5;10;"));
        // 99.619 is 100·cos(5°).
        assertTrue(csv.get(1).startsWith("C0;100.0;99.619;"));
        assertTrue(csv.get(24).startsWith("C345;100.0;99.619;"));
        assertTrue(csv.contains("ID1_manufacturer;-;"));
        // The file lists 24 here, not the 30 stored in measureOnce.
        assertTrue(csv.contains("ID5_Dc;24;"));

        // Each index is the symmetry combo index, with the count of intensity rows the .ldt must
        // end with for it.
        int[] rows = {24, 1, 13, 13, 7};
        for (int symmetry = 0; symmetry < rows.length; symmetry++) {
            assertLdt(table, symmetry, rows[symmetry], 1);
        }
        // The first line matches the "-" that ID1_manufacturer has in the csv; it is read from the
        // file written last, for index 4.
        assertEquals("-", Files.readAllLines(folder.resolve("lamp.ldt")).get(0));
        close(table);
    }

    @Test
    public void ldtIsScaledByTheLampSetsFluxOrByTheCalculatedFlux() throws Exception {
        tick("IluminationForLDT", true);
        TableWindow table = openTable();
        // The scale 1000/2000 = 0.5 comes from the lamp flux 2000 stored in measureOnce, so gamma
        // 0 expects 50.
        assertLdt(table, 0, 24, 1000 / 2000.0);
        close(table);
        tick("IluminationForLDT", false);

        tick("CalculateFlux", true);
        table = openTable();
        // TableWindow.flux is read after the table has opened. With a flux near 314.16 the scale
        // is about 3.18, so gamma 0 expects about 318.3.
        assertLdt(table, 0, 24, 1000 / TableWindow.flux);
        close(table);
        tick("CalculateFlux", false);
    }

    @Test
    public void csvWithoutAFileNameIsRefused() throws Exception {
        // The name is changed through the program's own properties instance, not the file on disk,
        // and is set back to lamp at the end.
        propertiesFile.getInstance().set_Property("ID11_fileName", "-");
        TableWindow table = openTable();
        Gui.clickLater(Gui.<JButton>field(table, "saveCsv"));
        assertEquals("Can not generate the .csv file!", Gui.message());
        close(table);
        propertiesFile.getInstance().set_Property("ID11_fileName", "lamp");
    }

    @Test
    public void bothLdtBoxesTickedRefuseTableAndGraphs() throws Exception {
        tick("IluminationForLDT", true);
        tick("CalculateFlux", true);
        Gui.clickLater(Gui.<JButton>field(window, "tableButton"));
        assertEquals("Can not create table due to incorrect lux selection!", Gui.message());
        Gui.clickLater(Gui.<JButton>field(window, "graphButton"));
        assertEquals("Can not create graph due to incorrect lux selection!", Gui.message());
        tick("IluminationForLDT", false);
        tick("CalculateFlux", false);
    }

    /** Opens Results Graphs, picks C-plane 30 and presses a graph button, saving under a name. */
    static JFreeChart graph(String button, String image) throws Exception {
        // The chart is fetched after its frame is disposed; the chart object stays readable.
        Gui.clickLater(Gui.<JButton>field(window, "graphButton"));
        GraphsWindow graphs = Gui.waitFor(GraphsWindow.class, 20000);
        JComboBox<Integer> planes = Gui.field(graphs, "comboBox");
        List<Integer> listed = new ArrayList<>();
        for (int i = 0; i < planes.getItemCount(); i++) {
            listed.add(planes.getItemAt(i));
        }
        // Twelve planes, 0 to 165 in steps of 15, are expected in the combo box.
        assertEquals(List.of(0, 15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165), listed);
        Gui.onEdt(() -> {
            planes.setSelectedItem(30);
            Gui.<JCheckBox>field(graphs, "saveFileQuestion").setSelected(true);
            Gui.<JTextField>field(graphs, "fileName").setText(image);
            return null;
        });
        Gui.clickLater(Gui.<JButton>field(graphs, button));
        // An empty image name expects the refusal box, yet a chart frame is still expected
        // afterwards. A real name instead waits up to 20 seconds for its .jpeg in the output
        // folder.
        if (image.isEmpty()) {
            assertEquals("Have to select the Image name!", Gui.message());
        } else {
            Gui.waitUntil(() -> Files.exists(folder.resolve(image + ".jpeg")), 20000);
        }
        ChartFrame chart = Gui.waitFor(ChartFrame.class, 20000);
        close(chart);
        return chart.getChartPanel().getChart();
    }

    static void assertOverGamma(XYDataset series) {
        // Only series 0 is read. It holds 73 points, with gamma as the exact x value and the
        // reading as the y value.
        assertEquals(73, series.getItemCount(0));
        for (int i = 0; i < 73; i++) {
            assertEquals(5.0 * i, series.getXValue(0, i), 0);
            assertEquals(Gui.reading(i), series.getYValue(0, i), 0.002);
        }
    }

    @Test
    public void graphsDrawTheChosenPlaneOverGammaAndSaveTheImage() throws Exception {
        assertOverGamma(((PolarPlot) graph("polarGraph", "polar").getPlot()).getDataset());
        assertOverGamma(graph("XYgraph", "xy").getXYPlot().getDataset());
        // An empty name exercises the refusal path of graph.
        graph("XYgraph", "");
    }
}
