package quadaVan;

import QuanoLor.serialCommunication;

import java.io.IOException;

/**
 * Collects serial input until the device sends the accept answer or the read budget runs out.
 */
public class ArduinoAnswear
{
	serialCommunication serial;
	String string = "";
	final int TIME_OUT = 30;
	
	public ArduinoAnswear(serialCommunication serial)
	{
		this.serial = serial;
	}

	/**
	 * Returns true once a comma-separated token equals ACCEPT_ANSWER. The counter is never reset
	 * and counts every read, so TIME_OUT limits the reads over the whole call, and false is
	 * returned when it reaches 30. Input read here stays in string until setDataFromArduino
	 * replaces it.
	 */
	public boolean findAnswear()
	{
		boolean flag = false;
		
		int counter = 0;
		while (!flag && ++counter < TIME_OUT)
		{
			try
			{
				string = string + serial.serialRead();				
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			while(!string.endsWith(serial.COMMA))
			{
				try 
				{
					string = string + serial.serialRead();
					System.out.print(string);
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				counter++;
				if(counter == TIME_OUT)
				{
					return flag;
				}
			}
			
			String[] splitString = string.split(serial.COMMA);

			System.out.println(splitString);
			for (String s : splitString)
			{
				
				if(s.equalsIgnoreCase(serial.ACCEPT_ANSWER))
				{
					flag = true;
					break;
				}				
			}

		}
		return flag;
	}
	
	public void setDataFromArduino(String string)
	{
		this.string = string;
	}
	
	public String getDataFromArduino()
	{
		return this.string;
	}

}
