/*
 * Writes text to one file, named with .ldt or .csv appended, through a writer opened in the
 * constructor. Callers append strings and separators in order and must call closeFile() to flush
 * and release it.
 */
package QuanoLor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class saveFiles {

    private String name;
    private final String FILE_TYPE_LDT=".ldt";
    private final String FILE_TYPE_CSV=".csv";

    private FileWriter fileWriter;

    public saveFiles(String fileName) throws IOException {
        this.name=fileName;
        File file= new File(this.name+this.FILE_TYPE_LDT);
        if(!file.exists()){
            file.createNewFile();
        }
        // FileWriter truncates an existing file, so each new instance starts it empty.
        this.fileWriter= new FileWriter(file);
    }

    /**
     * The flag's value is never read; choosing this overload alone selects .csv.
     */
    public saveFiles(String fileName, boolean isCSV) throws IOException {
        this.name = fileName;
        File file = new File(this.name + this.FILE_TYPE_CSV);
        if (!file.exists()) {
            file.createNewFile();
        }
        this.fileWriter = new FileWriter(file);
    }

    public void captureString(String line) throws IOException {
        this.fileWriter.append(line);
    }

    public void enterNewLine() throws IOException {
        this.fileWriter.append("\n");
    }

    public void appendCsvSeparator() throws IOException {
        this.fileWriter.append(";");
    }

    /**
     * Writes the same as enterNewLine(): LDT values are separated by line breaks.
     */
    public void appendLdtSeparator() throws IOException {
        this.fileWriter.append("\n");
    }

    public void closeFile() throws IOException {
        this.fileWriter.flush();
        this.fileWriter.close();
    }


}
