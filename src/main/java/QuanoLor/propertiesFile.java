/*
 * Keeps measurement settings in a working properties file backed by a defaults file, both at
 * relative paths. One shared instance, made lazily by getInstance(), loads the working file when
 * it is built. Seed values from setAllByUserProperties() fill keys missing from the defaults file,
 * and loadProperties() or undoProperties() copy defaults over the working set, saving straight
 * back to disk.
 */
package QuanoLor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class propertiesFile {

    private final String PROPERTIES_FILE_NAME = "Properties/measurementProperties.properties";
    private final String DEFAULT_FILE_NAME = "Properties/defaultMeasurementProperties.properties";

    static propertiesFile properties_File= null;


    /**
     * properties is the working set, defaultProperties mirrors the defaults file, and
     * firstProperties holds seed values kept only in memory.
     */
    Properties properties;
    Properties defaultProperties;
    Properties firstProperties;

    private propertiesFile() throws IOException {
        this.properties = new Properties();
        this.defaultProperties = new Properties();
        this.firstProperties = new Properties();

        loadProperties();
    }

    public static propertiesFile getInstance() throws IOException {
        if(properties_File==null){
            properties_File=new propertiesFile();
        }
        return properties_File;
    }

    public void loadProperties() throws IOException {
        InputStream inputStream = new FileInputStream(PROPERTIES_FILE_NAME);
        properties.load(inputStream);
        if (inputStream != null) {
            inputStream.close();
        }

        // At construction defaultProperties is still empty, so this passes and nothing merges.
        // Once defaults are loaded, a single missing key makes putAll overwrite every shared key
        // with its default, not only the missing one.
        if(!properties.keySet().containsAll(defaultProperties.keySet())){
            loadDefaultProperties();
            properties.putAll(defaultProperties);
            saveProperties();
        }
    }

    public void loadDefaultProperties() throws IOException {
        InputStream inputStream = new FileInputStream(DEFAULT_FILE_NAME);
        defaultProperties.load(inputStream);
        if(inputStream!=null){
            inputStream.close();
        }
        // Same pattern one level down: one missing seed key writes all seed values over the
        // defaults and saves that file.
        if (!defaultProperties.keySet().containsAll(firstProperties.keySet())) {
            defaultProperties.putAll(firstProperties);
            saveDefaultProperties();
        }
    }

    public void saveProperties() throws IOException {
        OutputStream outStream = new FileOutputStream(PROPERTIES_FILE_NAME);
        properties.store(outStream, null);
        if(outStream!=null){
            outStream.close();
        }
    }
    /********************************Default Properties File*****************************************************/

    public void saveDefaultProperties() throws IOException {
        OutputStream outStream = new FileOutputStream(DEFAULT_FILE_NAME);
        defaultProperties.store(outStream, null);
        if(outStream!=null){
            outStream.close();
        }
    }

    public void set_Property(String key, String value) throws IOException {
        properties.setProperty(key, value);
        saveProperties();
    }

    /**
     * Returns null for a key absent from the working set.
     */
    public String get_Property(String key) throws IOException {
        String strProperty = this.properties.getProperty(key);
        return strProperty;
    }

    /**
     * Keys found only in the working set survive; every key that is also in the defaults takes the
     * default value.
     */
    public void undoProperties() throws IOException {
        loadDefaultProperties();
        properties.putAll(defaultProperties);
        saveProperties();
    }

    public void setAllByUserProperties(Properties userProperties) throws IOException {

        // Only the defaults file gains seed keys here; the working set picks them up on a later
        // loadProperties() or undoProperties().
        firstProperties.putAll(userProperties);
        loadDefaultProperties();

    }
}
