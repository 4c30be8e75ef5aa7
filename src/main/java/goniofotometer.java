/*
 * Starts the program by scanning serial ports and loading the working properties file. It then
 * makes sure the defaults file holds every seed key and hands the serial link, settings and reply
 * handler to the main window. If the working properties file can't be read, getInstance() throws
 * and main ends before any window is built.
 */
import QuanoLor.propertiesFile;
import QuanoLor.serialCommunication;

import Windows.Window;

import java.io.IOException;
import java.util.Properties;

import quadaVan.ArduinoAnswear;

public class goniofotometer {
    public static void main(String[] args) throws IOException {

        // Constructing this fills the shared port list that later selection by name searches.
        serialCommunication serial = new serialCommunication();
        propertiesFile properties = propertiesFile.getInstance();
        // The reply handler uses the same serial object that the window receives.
        ArduinoAnswear arduinoAnswear = new ArduinoAnswear(serial);

        // initial values merged into the default properties file when keys are missing
        Properties firstProperties= new Properties();
        // Values are stored as text: String.valueOf(15) gives "15" but String.valueOf(1.0) gives
        // "1.0". Only the keys seeded from int literals can be read back with Integer.parseInt.
        firstProperties.setProperty("ID1_manufacturer","-");
        firstProperties.setProperty("ID2_type",String.valueOf(0));
        firstProperties.setProperty("ID3_symmetry",String.valueOf(0));
        firstProperties.setProperty("ID5_Dc",String.valueOf(15));
        firstProperties.setProperty("ID7_Dg",String.valueOf(1));
        firstProperties.setProperty("ID8_measurementNumber","-");
        firstProperties.setProperty("ID9_luminaireName","-");
        firstProperties.setProperty("ID10_luminaireNumber","-");
        firstProperties.setProperty("ID11_fileName","-");
        firstProperties.setProperty("ID12_dateName","-");
        firstProperties.setProperty("ID13_luminaireLength",String.valueOf(1.0));
        firstProperties.setProperty("ID14_luminaireWidth",String.valueOf(0.0));
        firstProperties.setProperty("ID15_luminaireHeight",String.valueOf(0.0));
        firstProperties.setProperty("ID16_luminaireArea",String.valueOf(0.0));
        firstProperties.setProperty("ID17_widthLuminaireArea",String.valueOf(0.0));
        firstProperties.setProperty("ID18_heightLiminaireAreaC0",String.valueOf(0.0));
        firstProperties.setProperty("ID19_heightLiminaireAreaC90",String.valueOf(0.0));
        firstProperties.setProperty("ID20_heightLiminaireAreaC180",String.valueOf(0.0));
        firstProperties.setProperty("ID21_heightLiminaireAreaC270",String.valueOf(0.0));
        firstProperties.setProperty("ID22_DFF",String.valueOf(0.0));
        firstProperties.setProperty("ID23_LORL",String.valueOf(0.0));
        firstProperties.setProperty("ID24_conversionFactor",String.valueOf(0.0));
        firstProperties.setProperty("ID25_tiltLuinaire",String.valueOf(0.0));
        firstProperties.setProperty("ID26a_numberOfLamp",String.valueOf(1));
        firstProperties.setProperty("ID26b_typeOfLamp","-");
        firstProperties.setProperty("ID26c_fluxOfLamp",String.valueOf(1.0));
        firstProperties.setProperty("ID26d_ColorTemperatureOfLamp",String.valueOf(0.0));
        firstProperties.setProperty("ID26e_colorRenderingIndex",String.valueOf(0.0));
        firstProperties.setProperty("ID26f_allPowerSupply",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k060",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k080",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k100",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k125",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k150",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k200",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k250",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k300",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k400",String.valueOf(0.0));
        firstProperties.setProperty("ID27_DR_k500",String.valueOf(0.0));
        firstProperties.setProperty("USBport","USB-SERIAL CH340 (COM6)");
        // Properties.store escapes the space in this key and the backslashes in the value, and
        // load reverses both, so the path round-trips through the defaults file unchanged.
        firstProperties.setProperty("File Path","C:\\Users\\Sample User\\Desktop\\FILE_DP_send\\Measerement-Results");

        // Only the defaults file gains missing seed keys here. The working set loaded by
        // getInstance() keeps its values until loadProperties() or undoProperties() copies the
        // defaults over it.
        properties.setAllByUserProperties(firstProperties);

        // Built last, so the window starts with the defaults file already holding every seed key.
        new Window(serial, properties,arduinoAnswear);

    }



}
