/*
 * Wraps jSerialComm for a single serial link: ports are listed by descriptive name, one is chosen
 * by name and opened, then text is sent and the buffered reply read back. The chosen port and the
 * port list are static, so every instance shares them, and each new instance rescans the ports.
 * SelectPort() must have set a port before openSerialPort(), serialSend() or serialRead() are
 * called.
 */
package QuanoLor;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;

public class serialCommunication {

    //variables
    public final String START_COMMAND ="start";
    public final String STOP_COMMAND="stop";
    public final String END_COMMAND="end";
    public final String ACCEPT_ANSWER="ansok";
    public final String COMMA=",";
    public final String START_SECTION="C";
    public final double REGULAR_STEP=0.0;
    public final double M_FACTOR_FOR_CPLANE=71;
    public final double M_FACTOR_FOR_GAMMA=71;
    public final int TIME_DELAY=5000;
    public final int GAMMA_RANGE=360;
    public final int CPLANE_RANGE=180;

    /**
     * Static but assigned through this, so a port chosen on one instance is seen by all.
     */
    private static SerialPort serialPort;
    private static ArrayList<SerialPort> serialPorts= new ArrayList<>();


    public serialCommunication() throws IOException {
        super();
        this.serialPorts = new ArrayList<>(Arrays.asList(SerialPort.getCommPorts()));
    }


    public void openSerialPort(){

        try{
            // Looks the port up again by its own name, so after getPorts() refreshes the list, the
            // matching entry from the new list is opened. With no port chosen yet this throws, and
            // only the dialog is shown.
            SelectPort(serialPort.getDescriptivePortName());

            if(serialPort.openPort()){
                System.out.println("Serial is OPEN!");
            }else{
                // A failed open is only printed, not thrown.
                System.out.println("Serial is NOT OPEN!");
            }

        }catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Can not open the Serial Port!");
        }
    }

    public void closeSerialPort(){

        this.serialPort.closePort();
    }

    public void serialSend(String dataSend) throws InterruptedException, IOException {

        byte[] buffer = dataSend.getBytes();

        try {
            // Blocking reads, with read and write timeouts of TIME_DELAY (5000 ms) each.
            this.serialPort.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING,TIME_DELAY,TIME_DELAY);
            OutputStream output = this.serialPort.getOutputStream();
            // Each send waits 1.5 s before writing, and the stream is closed after every write.
            Thread.sleep(1500);
            output.write(buffer);
            output.close();

        }catch(Exception ex){
            System.out.println("Can not send DATA serialSend() function!");
            // Any failure, an interrupted sleep included, reaches the caller as an IOException.
            throw new IOException(ex);
        }
        System.out.println("serialSend() ended!");
    }

    public String serialRead() throws IOException {

        StringBuilder real = new StringBuilder("");

        try{
            this.serialPort.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING,TIME_DELAY,TIME_DELAY);
            InputStream input = this.serialPort.getInputStream();
            // reads only the bytes already buffered
            while(input.available() != 0){
                // Each byte becomes one char, so multi-byte characters aren't decoded; if no reply
                // has arrived yet, the result is empty.
                real.append((char)input.read());
            }

            input.close();

        }catch(Exception ex){
            System.out.println("Can not send DATA serialRead() function!");
            throw new IOException(ex);
        }
        return real.toString();
    }




    /**
     * Lists ports from the last scan, not live ones; getPorts() rescans.
     */
    public ArrayList<String> usbCommPortDescriptions(){

        ArrayList<String> usbPortDescriptions= new ArrayList<String>();

        for(SerialPort port:this.serialPorts){
            usbPortDescriptions.add(port.getDescriptivePortName());
        }

        return usbPortDescriptions;
    }

    public boolean SelectPort(String selectedPort) {

        boolean hasPort = false;

        // An empty name returns false and keeps the current port. With duplicate names the last
        // match wins, and with no match the previous port stays selected.
        if (!selectedPort.isEmpty()) {

            for (SerialPort i : this.serialPorts) {
                if (selectedPort.equals(i.getDescriptivePortName())) {
                    this.serialPort = i;
                    hasPort = true;
                }
            }
        }else {
            return hasPort;
        }
        return hasPort;
    }

    public ArrayList <SerialPort> getPorts(){

        this.serialPorts.clear();
        this.serialPorts= new ArrayList<>(Arrays.asList(SerialPort.getCommPorts()));

        return this.serialPorts;
    }

}
