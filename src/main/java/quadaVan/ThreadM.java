/*
 * Runs one measurement on its own thread: it opens the serial port, sends the start command and
 * waits through ArduinoAnswear for the device to accept. It then sends the gamma and C-plane step
 * factors and a distance value, and reads separator-ended chunks until the device sends the end
 * command or the stop flag is set. After that it sends the stop command, closes the port and
 * groups the values into C-plane sets, which it stores in a static list that GraphsWindow reads.
 * startThread must be called once per instance; stopMeasurement may be called from another thread
 * at any time.
 */
package quadaVan;

import QuanoLor.propertiesFile;
import QuanoLor.serialCommunication;

import Windows.Window;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;

public class ThreadM extends Thread
{
	private ArduinoAnswear answear;
	private Window window;
	private serialCommunication serial;
	private propertiesFile properties;
	/**
	 * Volatile because stopMeasurement writes it from another thread while the read loop polls it.
	 */
	private volatile boolean measurementStopped;
	private boolean measurementEnded;
	private StringBuilder firstValues;
	private ArrayList<String> fullValues;
	/**
	 * Shared with GraphsWindow; null until a run finishes with data, and replaced by each later
	 * one.
	 */
	private static ArrayList<ArrayList<String>> measurementStaticSetsForResultsWindow;
	
	public ThreadM(Window window, ArduinoAnswear answear, serialCommunication serial, propertiesFile properties) throws IOException
	{
		this.window = window;
		this.answear = answear;
		this.serial = serial;
		this.properties = properties;
		measurementStopped = false;
		measurementEnded = false;
				
	}
	// ------------------------------- Button for STOP measurement ----------------------------------------------
	public void stopMeasurement()
	{		
		measurementStopped = true;
		// Only the flag is set here; the read loop sees it after its current read, and the stop
		// command itself is sent from continueMeasureProcess.
		window.show("Sendding STOP COMMAND!");
	}

	// ------------------------------- Start a new Thread for an other actions -----------------------------------
	public void startThread()
	{			
		window.clean();
		window.show("\nSTART ");
		window.clickEnableFunction(false);
		// Thread.start may run only once per object, so each measurement needs a new ThreadM.
		start();
	}

	// ------------------------------- Thread implementation -------------------------------------------
	public void run()
	{
		serial.openSerialPort();
		try
		{
			serial.serialSend(serial.START_COMMAND);
		} 
		catch (InterruptedException e)
		{
			window.show("\nCan not send the START command!\n");
		} 
		catch (IOException e) 
		{
			window.show("\nCan not send the START command!\n");
		}
		
		try{
		if (answear.findAnswear())
		{
			window.show("\nARDUINO READY measurement can continue ...\n");
			// Empties the text gathered by findAnswear.
			answear.setDataFromArduino("");
			try
			{
				if (!"".equals(window.getID7_Dg()))
				{
					// Motor step values are the entered degrees times M_FACTOR_FOR_GAMMA (71), sent as
					// text, e.g. 5 becomes "355.0".
					serial.serialSend(String.valueOf(Integer.parseInt(window.getID7_Dg())*serial.M_FACTOR_FOR_GAMMA));
					System.out.println(String.valueOf(Integer.parseInt(window.getID7_Dg())*serial.M_FACTOR_FOR_GAMMA));
				}								
				else 
				{
					serial.serialSend(String.valueOf(Integer.parseInt(properties.get_Property("ID7_Dg"))*serial.M_FACTOR_FOR_GAMMA));
				}
			}
			catch(Exception exce)
			{
				window.show("\nCan not send the GAMMA MOTOR FACTOR command!\n");
				// The device would take the later parameters in its place, so the run ends here.
				throw exce;
			}
			
			try
			{
				if (!"".equals(window.getID5_Dc()))
				{
					serial.serialSend(String.valueOf(Integer.parseInt(window.getID5_Dc())*serial.M_FACTOR_FOR_CPLANE));
					System.out.println(String.valueOf(Integer.parseInt(window.getID5_Dc())*serial.M_FACTOR_FOR_CPLANE));
				}								
				else 
				{
					serial.serialSend(String.valueOf(((Integer.parseInt(properties.get_Property("ID5_Dc"))*serial.M_FACTOR_FOR_CPLANE)+1)));
				}
			}
			catch(Exception exce)
			{
				window.show("\nCan not send the CPLANE MOTOR FACTOR command!");
				throw exce;
			}
			
			// Unlike the motor factors, a failure to send the distance is only shown and does not
			// end the run.
			if (window.getIlumQuestion())
			{
				try
				{
					serial.serialSend(window.getDistanceValue());
				}
				catch(Exception exce)
				{
					window.show("\nCan not send the DISTANCE VALUE!");
				}
				
			}
			else
			{
				try
				{
					serial.serialSend(String.valueOf(1));
				}
				catch(Exception exce)
				{
					window.show("\nCan not send the DISTANCE VALUE!");
				}
			}
			answear.setDataFromArduino("");
		}
		else
		{	window.show("\nARDUINO DID NOT ANSWEAR measurement can NOT continue ...");
			// Setting the flag makes continueMeasureProcess skip reading but still send STOP and
			// close the port.
			measurementStopped = true;
			window.clickEnableFunction(true);
			answear.setDataFromArduino("");
		}
				
	}
	catch(Exception exce)
	{
		// As with no answer, the flag skips reading and the port is closed.
		measurementStopped = true;
		JOptionPane.showMessageDialog(null, "Something went WRONG in communication proces between ARDUINO and PC-JAVA_PROGRAM!");
	}
		
		// Reached after success and after each failure handled above, so the cleanup in
		// continueMeasureProcess runs in those cases too.
		try {
			continueMeasureProcess();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	

	// ------------------- measurement states ---------------------
	public void continueMeasureProcess() throws IOException
	{
		firstValues = new StringBuilder("");
		fullValues = new ArrayList<String>();
		
		try {
		// Each pass reads one chunk ending in the separator, splits it and appends its tokens.
		while(!measurementStopped & !measurementEnded)
			{
			while(!firstValues.toString().endsWith(serial.COMMA) & !measurementEnded & !measurementStopped)
						{				
							try 
							{
								firstValues.append(serial.serialRead());
							} 
							catch (IOException e)
							{
								e.printStackTrace();
								// A port that can not be read ends the run.
								measurementStopped = true;
							}
						}
            
			// String.split drops trailing empty tokens, so the separator that ends each chunk adds
			// no empty entry.
			fullValues.addAll(Arrays.asList(firstValues.toString().split(serial.COMMA)));
			
			// The end command counts only when it is the last token of a chunk.
			if (fullValues.get(fullValues.size()-1).equalsIgnoreCase(serial.END_COMMAND))
			{
				measurementEnded = true;
			}								
					
			window.show("<-------- Sensor value: " + firstValues + "\n");
			firstValues.delete(0, firstValues.length());
			} 
		} 
		catch (RuntimeException e)
		{
			// Sets a flag, so the block below still sends STOP and closes the port.
			measurementStopped = true;
			throw e;
		}
		finally 
		{
			
			try 
			{
				// Runs after a normal exit from the loop or after a rethrown RuntimeException.
				if(measurementStopped || measurementEnded)
				{
					try 
					{
						serial.serialSend(serial.STOP_COMMAND);
					} 
					catch (InterruptedException e) 
					{
						window.show("\nCan not send the STOP command!");
					} 
					catch (IOException e) 
					{
						window.show("\nCan not send the STOP command!");
					}
					
					window.clickEnableFunction(true);
					if(measurementStopped)
					{
						window.show("\nMeasurement was stopped by User!");
					}
					
					if(measurementEnded)
					{
						window.show("\nMeasurement ended successfully!");			
					}
								
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					serial.closeSerialPort();
	
				}
			} 
			finally
			{
				try {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				
				// Runs even if the stop block above threw. removeEnd drops the last token, the end
				// command when the run ended normally, before the values are grouped.
				if(!fullValues.isEmpty())
				{
					removeEnd(fullValues);
					System.out.println(fullValues);
					measurementStaticSetsForResultsWindow = createDatabase(fullValues);
					reverseList(measurementStaticSetsForResultsWindow);
					
					window.show("\n\nRaw Data: ");
					window.show("\n"+measurementStaticSetsForResultsWindow+"\n");
					// Counts values as sets times the size of the first set, which assumes every
					// set has the same length; no set counts 0.
					window.show("Total measured values: "+ (measurementStaticSetsForResultsWindow.isEmpty() ? 0 : (measurementStaticSetsForResultsWindow.size())*(measurementStaticSetsForResultsWindow.get(0).size()))+"\n");
				}
				}
				catch(Exception eException)
				{
					eException.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Collects values into a set until a START_SECTION token closes it: with S as the marker, [a,
	 * b, S, c, S, d] gives [[a, b], [c]]. Tokens after the last marker are left out, and a leading
	 * marker adds an empty set. The clone is needed because separatedCplane is cleared and
	 * refilled.
	 */
	public ArrayList<ArrayList<String>> createDatabase(ArrayList<String> rawMeasurement) throws IOException{

		ArrayList<String> separatedCplane = new ArrayList<String>();
		ArrayList<ArrayList<String>> luminousMeasurement = new ArrayList<ArrayList<String>>();
		
		for( String stringFullValues : rawMeasurement )
		{
			
			if(stringFullValues.equalsIgnoreCase(serial.START_SECTION))
			{
				ArrayList<String> help = (ArrayList<String>) separatedCplane.clone();
				
				luminousMeasurement.add(help);
				separatedCplane.clear();
			}
			else
			{
				separatedCplane.add(stringFullValues);
			}
		}

	return luminousMeasurement;
	
	}
	
	/**
	 * Reverses in place the sets at odd positions: with four sets, sets 1 and 3 are flipped and
	 * sets 0 and 2 are kept.
	 */
	public void reverseList(ArrayList<ArrayList<String>> cPlaneSets){
		
		int counter = 0;
		for (ArrayList<String> cPlaneSet : cPlaneSets){
			if(counter % 2 != 0)
			{
				Collections.reverse(cPlaneSet);
			}
			counter++;
		}
	}

	
	/**
	 * Removes the last element of the given list in place and returns the same list; an empty list
	 * is returned as is.
	 */
	public ArrayList<String> removeEnd(ArrayList<String> list){
		
		if (list.size()!=0){
		list.remove(list.size()-1);}
		return list;
	}
	
	/**
	 * Returns the stored list itself, not a copy, or null before the first finished run.
	 */
	public static ArrayList<ArrayList<String>> getMeasurementStaticSetsForResultsWindow(){
		return measurementStaticSetsForResultsWindow;
		
	}

}
