/*
 * Shows measured values in a modal table dialog and writes them, with luminaire header data, to a
 * .csv or an .ldt file. The constructor reads the static measurement sets from ThreadM and splits
 * each set into two rows: its first half, and its second half reversed. It does this through
 * editMeasurementValues, editMeasurementValuesTo2DArrayList and reverseList, then labels the rows
 * for the JTable and stores a computed flux in the static field flux. Each save button's listener
 * first assigns a saveFiles target to a field, then calls fileCsvContent or fileLdtContent, which
 * write only through that field, and closes the file in a finally block. Most header values come
 * from the Window getters, with properties used when a getter returns an empty string. Two Window
 * flags decide whether intensities are written raw or rescaled by lamp flux or by the computed
 * flux, and the LDT writer also picks which rows to write by the symmetry code.
 */
package Windows;

import CymeNix.LampsSets;
import CymeNix.fluxCalculation;

import QuanoLor.propertiesFile;
import QuanoLor.saveFiles;
import QuanoLor.serialCommunication;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

import quadaVan.ThreadM;

public class TableWindow extends JDialog
{
	private serialCommunication serial;
	private propertiesFile properties;
	/**
	 * Source of the header values and of the two output flags. It is also handed to
	 * fluxCalculation and receives the flux message at the end of the constructor.
	 */
	private Window window;

	private JTable jTable;
	private fluxCalculation fCalculation;

	/**
	 * Column headers: an empty header over the row-label column, then one header per value column.
	 */
	private Vector<String> columnNamesVector;
	/**
	 * Rows shown in the table, each being a row of values with a "C" label put in front.
	 * fileCsvContent writes from this, while fileLdtContent writes from values, which has no
	 * labels.
	 */
	private Vector<Vector<String>> dataVector;

	private JButton saveCsv;
	private JButton saveLdt;
	/**
	 * Assigned by saveLDTFile.actionPerformed just before fileLdtContent runs, which writes only
	 * through this field.
	 */
	private saveFiles saveLdtFile;
	/**
	 * Assigned by saveCSVFile.actionPerformed just before fileCsvContent runs, which writes only
	 * through this field.
	 */
	private saveFiles saveCsvFile;

	/**
	 * Only used to put a number from 0 to 999 into the fallback file path when no file name is
	 * configured.
	 */
	private Random random;

	private JPanel savePanel;
	private JPanel tablePanel;

	/**
	 * Measurement rows without labels, built once in the constructor. fluxCalculation, the
	 * symmetry filters and the LDT intensity block all read it.
	 */
	private ArrayList<ArrayList<String>> values;

	/**
	 * Static, so every TableWindow shares one value. Each constructor overwrites it, and both
	 * writers read it through getFluxCalValue.
	 */
	public static double flux;

	public TableWindow(JFrame owner, Window window) throws IOException
	{
		// Modal dialog: while it is visible, input to the owner frame is blocked.
		super(owner, "Table of Results", true);

		properties=propertiesFile.getInstance();
		this.window=window;
		setSize(525,525);

		setResizable(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout());

		// Each set is split into halves ending in a "NEW" marker, the markers become row breaks,
		// and the second-half rows are reversed. With sets of five values a0 to a4, each set gives
		// the row [a0,a1,a2] and, after all such rows, the row [a4,a3,a2].
		values = editMeasurementValuesTo2DArrayList(editMeasurementValues(ThreadM.getMeasurementStaticSetsForResultsWindow()));

		// Has to follow the line above, because the labels are added in front of the rows held in
		// values.
		dataVector=new Vector<Vector<String>>(create2DVectorListData(values));
		// The number of columns is derived from the first measurement set alone.
		columnNamesVector=new Vector<String>(createArrayListColumnNames());

		jTable = new JTable(dataVector,columnNamesVector);

		JScrollPane tableScrollPane = new JScrollPane(jTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// With auto-resize off, columns keep their own widths, and the horizontal scrollbar
		// appears once the table is wider than the view.
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		savePanel = new JPanel();
		tablePanel = new JPanel();

		saveCsv = new JButton("Save .csv");
		saveCsv.addActionListener(new saveCSVFile());
		savePanel.add(saveCsv);

		saveLdt = new JButton("Save .ldt");
		saveLdt.addActionListener(new saveLDTFile());
		savePanel.add(saveLdt);

		tablePanel.add(tableScrollPane);

		add(savePanel,BorderLayout.NORTH);
		add(tablePanel,BorderLayout.SOUTH);

		random= new Random();

		// Needs values already built. The result goes into the static flux, which
		// formatForEulumdatValuesCalFlux, the CSV footer and the LDT lamp-set cells read later.
		fCalculation = new fluxCalculation(window,values);
		flux=fCalculation.calculate();
		window.show("\nFlux of sorce: "+flux);
	}

	/**
	 * Reads the first measurement set again from ThreadM, so that set must exist even though
	 * editMeasurementValues accepts null. For a set of five values the loop runs 5/2+1 = 3 times
	 * and yields "", then headers for 0, gammaFactor and 2*gammaFactor, matching the three cells
	 * of a first-half row.
	 */
	private ArrayList<String> createArrayListColumnNames()
    {
		ArrayList<String> listEnd = new ArrayList<String>();

		for(int i=0;i<ThreadM.getMeasurementStaticSetsForResultsWindow().get(0).size()/2+1;i++)
		{
			// On the first pass the list is replaced and given the empty header for the label
			// column, so the list always starts with "" before any angle.
			if(i==0)
			{
				listEnd = new ArrayList<String>();
				listEnd.add("");
			}
			listEnd.add(String.valueOf(i*Window.gammaFactor));
		}

    	return listEnd;
    }

	/**
	 * Puts "C" plus j*Window.factor in front of each row, where j counts the rows that had at
	 * least one cell. With factor f the labels run C0, Cf, C2f and so on. An empty row gets no
	 * label and does not advance j.
	 */
	private Vector<Vector<String>> create2DVectorListData(ArrayList<ArrayList<String>> arrayList)
	{
		Vector<Vector<String>> twoDimensionsVector=new Vector<Vector<String>>();
		Vector<String> eachVector=new Vector<String>();
		Vector<String> help=null;
		int j=0;

		for(ArrayList<String> list:arrayList)
		{
			for(int i=0;i<list.size();i++)
			{
				if(i==0)
				{
					eachVector.add("C"+String.valueOf(j*Window.factor));
					j++;
				}
				eachVector.add(list.get(i));
			}
			// The clone is needed because eachVector is reused and cleared. Adding eachVector
			// itself would leave every row pointing at the same vector, which ends up empty.
			help=(Vector<String>) eachVector.clone();
			twoDimensionsVector.add(help);
			eachVector.clear();
		}
		return twoDimensionsVector;
	}

	/**
	 * Handles the Save .csv button: builds the target path from properties, writes through
	 * fileCsvContent, and reports any exception in a dialog and on the console.
	 */
	private class saveCSVFile implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// The file name comes from properties, not from the window's ID11 field that the
				// content writes. An empty name or "-" counts as no name.
				if(!properties.get_Property("ID11_fileName").equalsIgnoreCase("") && !properties.get_Property("ID11_fileName").equalsIgnoreCase("-"))
				{
					saveCsvFile=new saveFiles(properties.get_Property("File Path")+"/"+properties.get_Property("ID11_fileName"),true);
				}
				else
				{
					// With no name, a number from 0 to 999 is put straight after the File Path
					// value with no separator, followed by "//" and the empty or "-" name. For
					// File Path "out" and a draw of 42 this gives "out42//" or "out42//-".
					saveCsvFile=new saveFiles(properties.get_Property("File Path")+random.nextInt(1000)+"//"+properties.get_Property("ID11_fileName"),true);
				}

				// closeFile runs even if content writing throws. The error is only reported by
				// the dialog and the console.
				try
				{
					fileCsvContent();
				}
				finally
				{
					saveCsvFile.closeFile();
				}
			}
			catch(Exception ex)
			{
				// Any exception ends here and is not rethrown: a value that does not parse, a
				// division by zero in the content, or a failure to open the file.
				JOptionPane.showMessageDialog(TableWindow.this,"Can not generate the .csv file!");
				System.out.println(ex);
			}
		}
	}

	/**
	 * Same path rules as saveCSVFile, but saveFiles is built with the one-argument constructor,
	 * and writing goes through fileLdtContent.
	 */
	private class saveLDTFile implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				if(!properties.get_Property("ID11_fileName").equalsIgnoreCase("") && !properties.get_Property("ID11_fileName").equalsIgnoreCase("-"))
				{
					saveLdtFile=new saveFiles(properties.get_Property("File Path")+"/"+properties.get_Property("ID11_fileName"));
				}
				else
				{
					saveLdtFile=new saveFiles(properties.get_Property("File Path")+random.nextInt(1000)+"//"+properties.get_Property("ID11_fileName"));
				}
				try
				{
					fileLdtContent();
				}
				finally
				{
					saveLdtFile.closeFile();
				}
			}
			catch(Exception ex)
			{
				JOptionPane.showMessageDialog(TableWindow.this,"Can not generate the .ldt file!");
				System.out.println(ex);
			}
		}
	}

	/**
	 * Writes the table, then label/value rows for the header fields, the lamp sets, the ten ID27
	 * values and the computed flux. Every cell is followed by a separator, so each line ends with
	 * one. An exception not caught inside stops the file part-way and reaches the listener's
	 * catch.
	 */
	private void fileCsvContent() throws IOException
	{
		// Header row: the empty label-column header first, then one cell per angle.
		for(String string:columnNamesVector)
		{
			saveCsvFile.captureString(string);
			saveCsvFile.appendCsvSeparator();
		}
		saveCsvFile.enterNewLine();

		for(int i=0;i<dataVector.size();i++)
		{
			for(int j=0;j<dataVector.get(i).size();j++)
			{
				// The two flags choose the cell format: lamp-flux scaling, computed-flux scaling
				// or raw text, with column 0, the "C" label, never scaled. When both flags are
				// true no branch matches, so only the separator is written and every cell of the
				// row, label included, is empty.
				if(window.getIluminationForLDT() && !window.getCalculateFlux())
				{
					if(j!=0)
					{
						saveCsvFile.captureString(formatForEulumdatValues(dataVector.get(i).get(j)));
					}
					else
					{
						saveCsvFile.captureString(dataVector.get(i).get(j));
					}
				}
				else if(window.getCalculateFlux() && !window.getIluminationForLDT())
				{
					if(j!=0)
					{
						saveCsvFile.captureString(formatForEulumdatValuesCalFlux(dataVector.get(i).get(j)));
					}
					else
					{
						saveCsvFile.captureString(dataVector.get(i).get(j));
					}
				}
				else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
				{
					// With neither flag set, each cell is written exactly as the table shows it.
					saveCsvFile.captureString(dataVector.get(i).get(j));
				}
				saveCsvFile.appendCsvSeparator();
			}
			saveCsvFile.enterNewLine();
		}

		// After the last data row this leaves an empty line and then two lines holding one
		// separator each, before the header block starts.
		for(int i=0;i<2;i++)
		{
			saveCsvFile.enterNewLine();
			saveCsvFile.appendCsvSeparator();
		}
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID1_manufacturer");
		saveCsvFile.appendCsvSeparator();
		// An empty or "-" value in the window falls back to properties, and ID8 to ID12 follow the
		// same rule. ID13 to ID25 fall back only on an empty string, so "-" is written as is.
		if(!window.getID1_manufacturer().equalsIgnoreCase("") && !window.getID1_manufacturer().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID1_manufacturer());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID1_manufacturer"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID2_type");
		saveCsvFile.appendCsvSeparator();
		// A getter that throws falls back to the stored ID2_type plus one, so a stored 2 writes 3.
		// If the stored value is not an integer, parseInt throws inside the catch and the write
		// stops.
		try
		{
			saveCsvFile.captureString(window.getID2_type());
		}
		catch(Exception e)
		{
			saveCsvFile.captureString(String.valueOf(Integer.parseInt(properties.get_Property("ID2_type"))+1));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID3_symmetry");
		saveCsvFile.appendCsvSeparator();
		// Here a throwing getter falls back to the stored value unchanged, with no arithmetic.
		try
		{
			saveCsvFile.captureString(window.getID3_symmetry());
		}
		catch(Exception e)
		{
			saveCsvFile.captureString(properties.get_Property("ID3_symmetry"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID5_Dc");
		saveCsvFile.appendCsvSeparator();
		// ID5_Dc is written twice: first 360 divided by the step, then the step itself. A step of
		// 15 gives 24 and 15. Integer division drops any remainder, so 7 gives 51, and a step of 0
		// throws ArithmeticException.
		if(window.getID5_Dc().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(String.valueOf(360/Integer.parseInt(properties.get_Property("ID5_Dc"))));
		}
		else
		{
			saveCsvFile.captureString(String.valueOf(360/Integer.parseInt(window.getID5_Dc())));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();
		saveCsvFile.captureString("ID5_Dc");
		saveCsvFile.appendCsvSeparator();
		if(window.getID5_Dc().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID5_Dc"));
		}
		else
		{
			saveCsvFile.captureString(window.getID5_Dc());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID7_Dg");
		saveCsvFile.appendCsvSeparator();
		// ID7_Dg is written the same way: 180 divided by the step, plus one, then the step. A step
		// of 5 gives 37 and 5, and 7 gives 25+1 = 26.
		if(window.getID7_Dg().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(String.valueOf(180/Integer.parseInt(properties.get_Property("ID7_Dg"))+1));
		}
		else
		{
			saveCsvFile.captureString(String.valueOf(180/Integer.parseInt(window.getID7_Dg())+1));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();
		saveCsvFile.captureString("ID7_Dg");
		saveCsvFile.appendCsvSeparator();
		if(window.getID7_Dg().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID7_Dg"));
		}
		else
		{
			saveCsvFile.captureString(window.getID7_Dg());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID8_measurementNumber");
		saveCsvFile.appendCsvSeparator();
		if(!window.getID8_measurementNumber().equalsIgnoreCase("") && !window.getID8_measurementNumber().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID8_measurementNumber());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID8_measurementNumber"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID9_luminaireName");
		saveCsvFile.appendCsvSeparator();
		if(!window.getID9_luminaireName().equalsIgnoreCase("") && !window.getID9_luminaireName().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID9_luminaireName());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID9_luminaireName"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID10_luminaireNumber");
		saveCsvFile.appendCsvSeparator();
		if(!window.getID10_luminaireNumber().equalsIgnoreCase("") && !window.getID10_luminaireNumber().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID10_luminaireNumber());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID10_luminaireNumber"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID11_fileName");
		saveCsvFile.appendCsvSeparator();
		if(!window.getID11_fileName().equalsIgnoreCase("") && !window.getID11_fileName().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID11_fileName());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID11_fileName"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID12_dateName");
		saveCsvFile.appendCsvSeparator();
		if(!window.getID12_dateName().equalsIgnoreCase("") && !window.getID12_dateName().equalsIgnoreCase("-"))
		{
			saveCsvFile.captureString(window.getID12_dateName());
		}
		else
		{
			saveCsvFile.captureString(properties.get_Property("ID12_dateName"));
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID13_luminaireLength");
		saveCsvFile.appendCsvSeparator();
		if(window.getID13_luminaireLength().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID13_luminaireLength"));
		}
		else
		{
			saveCsvFile.captureString(window.getID13_luminaireLength());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID14_luminaireWidth");
		saveCsvFile.appendCsvSeparator();
		if(window.getID14_luminaireWidth().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID14_luminaireWidth"));
		}
		else
		{
			saveCsvFile.captureString(window.getID14_luminaireWidth());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID15_luminaireHeight");
		saveCsvFile.appendCsvSeparator();
		if(window.getID15_luminaireHeight().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID15_luminaireHeight"));
		}
		else
		{
			saveCsvFile.captureString(window.getID15_luminaireHeight());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID16_luminaireArea");
		saveCsvFile.appendCsvSeparator();
		if(window.getID16_luminaireArea().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID16_luminaireArea"));
		}
		else
		{
			saveCsvFile.captureString(window.getID16_luminaireArea());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID17_widthLuminaireArea");
		saveCsvFile.appendCsvSeparator();
		if(window.getID17_widthLuminaireArea().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID17_widthLuminaireArea"));
		}
		else
		{
			saveCsvFile.captureString(window.getID17_widthLuminaireArea());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID18_heightLiminaireAreaC0");
		saveCsvFile.appendCsvSeparator();
		if(window.getID18_heightLiminaireAreaC0().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID18_heightLiminaireAreaC0"));
		}
		else
		{
			saveCsvFile.captureString(window.getID18_heightLiminaireAreaC0());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID19_heightLiminaireAreaC90");
		saveCsvFile.appendCsvSeparator();
		if(window.getID19_heightLiminaireAreaC90().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID19_heightLiminaireAreaC90"));
		}
		else
		{
			saveCsvFile.captureString(window.getID19_heightLiminaireAreaC90());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID20_heightLiminaireAreaC180");
		saveCsvFile.appendCsvSeparator();
		if(window.getID20_heightLiminaireAreaC180().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID20_heightLiminaireAreaC180"));
		}
		else
		{
			saveCsvFile.captureString(window.getID20_heightLiminaireAreaC180());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID21_heightLiminaireAreaC270");
		saveCsvFile.appendCsvSeparator();
		if(window.getID21_heightLiminaireAreaC270().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID21_heightLiminaireAreaC270"));
		}
		else
		{
			saveCsvFile.captureString(window.getID21_heightLiminaireAreaC270());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID22_DFF");
		saveCsvFile.appendCsvSeparator();
		if(window.getID22_DFF().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID22_DFF"));
		}
		else
		{
			saveCsvFile.captureString(window.getID22_DFF());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID23_LORL");
		saveCsvFile.appendCsvSeparator();
		if(window.getID23_LORL().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID23_LORL"));
		}
		else
		{
			saveCsvFile.captureString(window.getID23_LORL());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID24_conversionFactor");
		saveCsvFile.appendCsvSeparator();
		if(window.getID24_conversionFactor().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID24_conversionFactor"));
		}
		else
		{
			saveCsvFile.captureString(window.getID24_conversionFactor());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("ID25_tiltLuinaire");
		saveCsvFile.appendCsvSeparator();
		if(window.getID25_tiltLuinaire().equalsIgnoreCase(""))
		{
			saveCsvFile.captureString(properties.get_Property("ID25_tiltLuinaire"));
		}
		else
		{
			saveCsvFile.captureString(window.getID25_tiltLuinaire());
		}
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		saveCsvFile.captureString("Lamp sets");
		saveCsvFile.appendCsvSeparator();
		// Lamp sets come from the static Window.getID26_lamps. The count goes on its own line, and
		// all sets follow on one line at six cells per set.
		saveCsvFile.captureString(String.valueOf(Window.getID26_lamps().size()));
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();

		for(LampsSets set:Window.getID26_lamps())
		{
			saveCsvFile.captureString(set.ID26a_numberOfLamp);
			saveCsvFile.appendCsvSeparator();
			saveCsvFile.captureString(set.ID26b_typeOfLamp);
			saveCsvFile.appendCsvSeparator();
			saveCsvFile.captureString(set.ID26c_fluxOfLamp);
			saveCsvFile.appendCsvSeparator();
			saveCsvFile.captureString(set.ID26d_ColorTemperatureOfLamp);
			saveCsvFile.appendCsvSeparator();
			saveCsvFile.captureString(set.ID26e_colorRenderingIndex);
			saveCsvFile.appendCsvSeparator();
			saveCsvFile.captureString(set.ID26f_allPowerSupply);
			saveCsvFile.appendCsvSeparator();
		}
		saveCsvFile.enterNewLine();

		ArrayList<String> ID27_DR = new ArrayList<>();
		// All-or-nothing: the window's ten values are used only if none of them is empty. A single
		// empty field makes all ten come from properties.
		if( !window.getID27_DR_k060().equalsIgnoreCase("") &&
				!window.getID27_DR_k080().equalsIgnoreCase("") &&
				!window.getID27_DR_k100().equalsIgnoreCase("") &&
				!window.getID27_DR_k125().equalsIgnoreCase("") &&
				!window.getID27_DR_k150().equalsIgnoreCase("") &&
				!window.getID27_DR_k200().equalsIgnoreCase("") &&
				!window.getID27_DR_k250().equalsIgnoreCase("") &&
				!window.getID27_DR_k300().equalsIgnoreCase("") &&
				!window.getID27_DR_k400().equalsIgnoreCase("") &&
				!window.getID27_DR_k500().equalsIgnoreCase(""))
		{
			ID27_DR.add(window.getID27_DR_k060());
			ID27_DR.add(window.getID27_DR_k080());
			ID27_DR.add(window.getID27_DR_k100());
			ID27_DR.add(window.getID27_DR_k125());
			ID27_DR.add(window.getID27_DR_k150());
			ID27_DR.add(window.getID27_DR_k200());
			ID27_DR.add(window.getID27_DR_k250());
			ID27_DR.add(window.getID27_DR_k300());
			ID27_DR.add(window.getID27_DR_k400());
			ID27_DR.add(window.getID27_DR_k500());
		}
		else
		{
			ID27_DR.add(properties.get_Property("ID27_DR_k060"));
			ID27_DR.add(properties.get_Property("ID27_DR_k080"));
			ID27_DR.add(properties.get_Property("ID27_DR_k100"));
			ID27_DR.add(properties.get_Property("ID27_DR_k125"));
			ID27_DR.add(properties.get_Property("ID27_DR_k150"));
			ID27_DR.add(properties.get_Property("ID27_DR_k200"));
			ID27_DR.add(properties.get_Property("ID27_DR_k250"));
			ID27_DR.add(properties.get_Property("ID27_DR_k300"));
			ID27_DR.add(properties.get_Property("ID27_DR_k400"));
			ID27_DR.add(properties.get_Property("ID27_DR_k500"));
		}

		// The label sits on its own line. The ten values and the computed-flux label and value
		// then share the next line, since no line break is written between them.
		saveCsvFile.captureString("ID27");
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();
		for(String string:ID27_DR)
		{
			saveCsvFile.captureString(string);
			saveCsvFile.appendCsvSeparator();
		}

		saveCsvFile.captureString("Calculated Flux: ");
		saveCsvFile.appendCsvSeparator();
		// This is the static flux from the most recently constructed TableWindow.
		saveCsvFile.captureString(String.valueOf(getFluxCalValue()));
		saveCsvFile.appendCsvSeparator();
		saveCsvFile.enterNewLine();
	}

	/**
	 * Writes one cell per field in a fixed order, each followed by the LDT separator and with no
	 * labels. The order is header fields, lamp sets, ID27, the C-plane angles, the gamma angles,
	 * then intensities chosen by symmetry. Unlike the CSV writer, ID1 and ID8 to ID12 here fall
	 * back to properties only on an empty string, and a "-" is written as is.
	 */
	private void fileLdtContent() throws IOException
	{
		if(window.getID1_manufacturer().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID1_manufacturer"));
		}
		else
		{
			saveLdtFile.captureString(window.getID1_manufacturer());
		}
		saveLdtFile.appendLdtSeparator();

		try
		{
			saveLdtFile.captureString(window.getID2_type());
		}
		catch(Exception e)
		{
			saveLdtFile.captureString(String.valueOf(Integer.parseInt(properties.get_Property("ID2_type"))+1));
		}
		saveLdtFile.appendLdtSeparator();

		try
		{
			saveLdtFile.captureString(window.getID3_symmetry());
		}
		catch(Exception e)
		{
			saveLdtFile.captureString(properties.get_Property("ID3_symmetry"));
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID5_Dc().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(String.valueOf(360/Integer.parseInt(properties.get_Property("ID5_Dc"))));
		}
		else
		{
			saveLdtFile.captureString(String.valueOf(360/Integer.parseInt(window.getID5_Dc())));
		}
		saveLdtFile.appendLdtSeparator();
		if(window.getID5_Dc().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID5_Dc"));
		}
		else
		{
			saveLdtFile.captureString(window.getID5_Dc());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID7_Dg().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(String.valueOf(180/Integer.parseInt(properties.get_Property("ID7_Dg"))+1));
		}
		else
		{
			saveLdtFile.captureString(String.valueOf(180/Integer.parseInt(window.getID7_Dg())+1));
		}
		saveLdtFile.appendLdtSeparator();
		if(window.getID7_Dg().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID7_Dg"));
		}
		else
		{
			saveLdtFile.captureString(window.getID7_Dg());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID8_measurementNumber().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID8_measurementNumber"));
		}
		else
		{
			saveLdtFile.captureString(window.getID8_measurementNumber());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID9_luminaireName().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID9_luminaireName"));
		}
		else
		{
			saveLdtFile.captureString(window.getID9_luminaireName());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID10_luminaireNumber().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID10_luminaireNumber"));
		}
		else
		{
			saveLdtFile.captureString(window.getID10_luminaireNumber());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID11_fileName().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID11_fileName"));
		}
		else
		{
			saveLdtFile.captureString(window.getID11_fileName());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID12_dateName().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID12_dateName"));
		}
		else
		{
			saveLdtFile.captureString(window.getID12_dateName());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID13_luminaireLength().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID13_luminaireLength"));
		}
		else
		{
			saveLdtFile.captureString(window.getID13_luminaireLength());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID14_luminaireWidth().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID14_luminaireWidth"));
		}
		else
		{
			saveLdtFile.captureString(window.getID14_luminaireWidth());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID15_luminaireHeight().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID15_luminaireHeight"));
		}
		else
		{
			saveLdtFile.captureString(window.getID15_luminaireHeight());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID16_luminaireArea().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID16_luminaireArea"));
		}
		else
		{
			saveLdtFile.captureString(window.getID16_luminaireArea());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID17_widthLuminaireArea().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID17_widthLuminaireArea"));
		}
		else
		{
			saveLdtFile.captureString(window.getID17_widthLuminaireArea());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID18_heightLiminaireAreaC0().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID18_heightLiminaireAreaC0"));
		}
		else
		{
			saveLdtFile.captureString(window.getID18_heightLiminaireAreaC0());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID19_heightLiminaireAreaC90().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID19_heightLiminaireAreaC90"));
		}
		else
		{
			saveLdtFile.captureString(window.getID19_heightLiminaireAreaC90());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID20_heightLiminaireAreaC180().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID20_heightLiminaireAreaC180"));
		}
		else
		{
			saveLdtFile.captureString(window.getID20_heightLiminaireAreaC180());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID21_heightLiminaireAreaC270().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID21_heightLiminaireAreaC270"));
		}
		else
		{
			saveLdtFile.captureString(window.getID21_heightLiminaireAreaC270());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID22_DFF().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID22_DFF"));
		}
		else
		{
			saveLdtFile.captureString(window.getID22_DFF());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID23_LORL().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID23_LORL"));
		}
		else
		{
			saveLdtFile.captureString(window.getID23_LORL());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID24_conversionFactor().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID24_conversionFactor"));
		}
		else
		{
			saveLdtFile.captureString(window.getID24_conversionFactor());
		}
		saveLdtFile.appendLdtSeparator();

		if(window.getID25_tiltLuinaire().equalsIgnoreCase(""))
		{
			saveLdtFile.captureString(properties.get_Property("ID25_tiltLuinaire"));
		}
		else
		{
			saveLdtFile.captureString(window.getID25_tiltLuinaire());
		}
		saveLdtFile.appendLdtSeparator();

		saveLdtFile.captureString(String.valueOf(Window.getID26_lamps().size()));
		saveLdtFile.appendLdtSeparator();

		for(LampsSets set:Window.getID26_lamps())
		{
			saveLdtFile.captureString(set.ID26a_numberOfLamp);
			saveLdtFile.appendLdtSeparator();
			saveLdtFile.captureString(set.ID26b_typeOfLamp);
			saveLdtFile.appendLdtSeparator();
			// When the window asks for a calculated flux, every lamp set gets the computed flux in
			// place of its own flux value.
			if(window.getCalculateFlux())
			{
				saveLdtFile.captureString(String.valueOf(getFluxCalValue()));
			}
			else
			{
				saveLdtFile.captureString(set.ID26c_fluxOfLamp);
			}
			saveLdtFile.appendLdtSeparator();
			saveLdtFile.captureString(set.ID26d_ColorTemperatureOfLamp);
			saveLdtFile.appendLdtSeparator();
			saveLdtFile.captureString(set.ID26e_colorRenderingIndex);
			saveLdtFile.appendLdtSeparator();
			saveLdtFile.captureString(set.ID26f_allPowerSupply);
			saveLdtFile.appendLdtSeparator();
		}

		ArrayList<String> ID27_DR = new ArrayList<>();
		if( !window.getID27_DR_k060().equalsIgnoreCase("") &&
				!window.getID27_DR_k080().equalsIgnoreCase("") &&
				!window.getID27_DR_k100().equalsIgnoreCase("") &&
				!window.getID27_DR_k125().equalsIgnoreCase("") &&
				!window.getID27_DR_k150().equalsIgnoreCase("") &&
				!window.getID27_DR_k200().equalsIgnoreCase("") &&
				!window.getID27_DR_k250().equalsIgnoreCase("") &&
				!window.getID27_DR_k300().equalsIgnoreCase("") &&
				!window.getID27_DR_k400().equalsIgnoreCase("") &&
				!window.getID27_DR_k500().equalsIgnoreCase(""))
		{
			ID27_DR.add(window.getID27_DR_k060());
			ID27_DR.add(window.getID27_DR_k080());
			ID27_DR.add(window.getID27_DR_k100());
			ID27_DR.add(window.getID27_DR_k125());
			ID27_DR.add(window.getID27_DR_k150());
			ID27_DR.add(window.getID27_DR_k200());
			ID27_DR.add(window.getID27_DR_k250());
			ID27_DR.add(window.getID27_DR_k300());
			ID27_DR.add(window.getID27_DR_k400());
			ID27_DR.add(window.getID27_DR_k500());
		}
		else
		{
			ID27_DR.add(properties.get_Property("ID27_DR_k060"));
			ID27_DR.add(properties.get_Property("ID27_DR_k080"));
			ID27_DR.add(properties.get_Property("ID27_DR_k100"));
			ID27_DR.add(properties.get_Property("ID27_DR_k125"));
			ID27_DR.add(properties.get_Property("ID27_DR_k150"));
			ID27_DR.add(properties.get_Property("ID27_DR_k200"));
			ID27_DR.add(properties.get_Property("ID27_DR_k250"));
			ID27_DR.add(properties.get_Property("ID27_DR_k300"));
			ID27_DR.add(properties.get_Property("ID27_DR_k400"));
			ID27_DR.add(properties.get_Property("ID27_DR_k500"));
		}

		for(String string:ID27_DR)
		{
			saveLdtFile.captureString(string);
			saveLdtFile.appendLdtSeparator();
		}

		int cPlaneSteps;
		int angleCplane;

		// cPlaneSteps equals the 360/step value written above, so the number of C angles matches
		// that header cell. A step of 15 gives 0, 15, and so on up to 345.
		if(window.getID5_Dc().equalsIgnoreCase(""))
		{
			cPlaneSteps = 360/Integer.parseInt(properties.get_Property("ID5_Dc"));
			angleCplane = Integer.parseInt(properties.get_Property("ID5_Dc"));
		}
		else
		{
			cPlaneSteps = 360/Integer.parseInt(window.getID5_Dc());
			angleCplane = Integer.parseInt(window.getID5_Dc());
		}

		for(int i=0;i<cPlaneSteps;i++)
		{
			saveLdtFile.captureString(String.valueOf(i*angleCplane));
			saveLdtFile.appendLdtSeparator();
		}

		int gammaSteps;
		int angleGamma;
		// gammaSteps matches the 180/step+1 header cell. A step of 5 gives 0 to 180 in 37 values,
		// while 7 gives 26 values ending at 175.
		if(window.getID7_Dg().equalsIgnoreCase(""))
		{
			gammaSteps = 180/Integer.parseInt(properties.get_Property("ID7_Dg"))+1;
			angleGamma = Integer.parseInt(properties.get_Property("ID7_Dg"));
		}
		else
		{
			gammaSteps = 180/Integer.parseInt(window.getID7_Dg())+1;
			angleGamma = Integer.parseInt(window.getID7_Dg());
		}

		for(int i=0;i<gammaSteps;i++)
		{
			saveLdtFile.captureString(String.valueOf(i*angleGamma));
			saveLdtFile.appendLdtSeparator();
		}

		// Console output only, but each filter runs twice here. createSetForVerticalSymetry reads
		// row 0, so an empty values list throws before any intensity is written.
		System.out.println(values);
		System.out.println("Raw values: ");
		System.out.println(values.size());
		System.out.println("---------------------------------------------");
		System.out.println(createSetWithoutSymetry(values));
		System.out.println("createSetWithoutSymetry values: ");
		System.out.println(createSetWithoutSymetry(values).size());
		System.out.println("---------------------------------------------");
		System.out.println(createSetForVerticalSymetry(values));
		System.out.println("createSetForVerticalSymetry values: ");
		System.out.println(createSetForVerticalSymetry(values).size());
		System.out.println("---------------------------------------------");
		System.out.println(createSetC0_C180Symetry(values));
		System.out.println("createSetC0_C180Symetry values: ");
		System.out.println(createSetC0_C180Symetry(values).size());
		System.out.println("---------------------------------------------");
		System.out.println(createSetC90_C270Symetry(values));
		System.out.println("createSetC90_C270Symetry values: ");
		System.out.println(createSetC90_C270Symetry(values).size());
		System.out.println("---------------------------------------------");
		System.out.println(createSetC0_C180AndC90_C270Symetry(values));
		System.out.println("createSetC0_C180AndC90_C270Symetry values: ");
		System.out.println(createSetC0_C180AndC90_C270Symetry(values).size());
		System.out.println("---------------------------------------------");
		System.out.println(window.getIluminationForLDT());

		// Same fallback as the header: the stored symmetry is used only if the window getter
		// throws.
		String symm;
		try
		{
			symm=window.getID3_symmetry();
		}
		catch(Exception e)
		{
			symm=properties.get_Property("ID3_symmetry");
		}

		// Codes 0 to 4 pick the rows to write, and any other code writes no intensities. Each cell
		// uses the same three-way flag choice as the CSV writer, but there is no label column
		// here, so every cell is scaled. With both flags set, nothing is written for a cell, not
		// even a separator.
		if(symm.equalsIgnoreCase(String.valueOf(0)))
		{
			for(ArrayList<String> list:createSetWithoutSymetry(values))
			{
				for(String string:list)
				{
					if(window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValues(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValuesCalFlux(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(string);
						saveLdtFile.appendLdtSeparator();
					}
				}
			}
		}
		else if(symm.equalsIgnoreCase(String.valueOf(1)))
		{
			// Code 1 writes only the first row of values.
			ArrayList<String> val=createSetForVerticalSymetry(values);
			for(String string:val)
			{
				if(window.getIluminationForLDT() && !window.getCalculateFlux())
				{
					saveLdtFile.captureString(formatForEulumdatValues(string));
					saveLdtFile.appendLdtSeparator();
				}
				else if(!window.getIluminationForLDT() && window.getCalculateFlux())
				{
					saveLdtFile.captureString(formatForEulumdatValuesCalFlux(string));
					saveLdtFile.appendLdtSeparator();
				}
				else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
				{
					saveLdtFile.captureString(string);
					saveLdtFile.appendLdtSeparator();
				}
			}

		}
		else if(symm.equalsIgnoreCase(String.valueOf(2)))
		{
			// Code 2 keeps the rows whose index*step lies in 0..180. With a step of 15 that is
			// rows 0 to 12.
			for(ArrayList<String> list:createSetC0_C180Symetry(values))
			{
				for(String string:list)
				{
					if(window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValues(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValuesCalFlux(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(string);
						saveLdtFile.appendLdtSeparator();
					}
				}
			}
		}
		else if(symm.equalsIgnoreCase(String.valueOf(3)))
		{
			// Code 3 keeps the rows whose index*step lies in 90..270. With a step of 15 that is
			// rows 6 to 18.
			for(ArrayList<String> list:createSetC90_C270Symetry(values))
			{
				for(String string:list)
				{
					if(window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValues(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValuesCalFlux(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(string);
						saveLdtFile.appendLdtSeparator();
					}
				}
			}
		}
		else if(symm.equalsIgnoreCase(String.valueOf(4)))
		{
			// Code 4 keeps the rows whose index*step lies in 0..90. With a step of 15 that is rows
			// 0 to 6.
			for(ArrayList<String> list:createSetC0_C180AndC90_C270Symetry(values))
			{
				for(String string:list)
				{
					if(window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValues(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && window.getCalculateFlux())
					{
						saveLdtFile.captureString(formatForEulumdatValuesCalFlux(string));
						saveLdtFile.appendLdtSeparator();
					}
					else if(!window.getIluminationForLDT() && !window.getCalculateFlux())
					{
						saveLdtFile.captureString(string);
						saveLdtFile.appendLdtSeparator();
					}
				}
			}
		}
	}


	/**
	 * Keeps rows whose angle, index*ID5_Dc, is in [0,180]. Like the C-plane header, the step comes
	 * from the window, or from properties when the window's ID5_Dc is empty.
	 */
	private ArrayList<ArrayList<String>> createSetC0_C180Symetry(ArrayList<ArrayList<String>> values) throws IOException
	{
		ArrayList<ArrayList<String>> setForMeasurementC0_C180Symetry = new ArrayList<>();

		int i=0;
		int stepVal = Integer.parseInt(window.getID5_Dc().equalsIgnoreCase("") ? properties.get_Property("ID5_Dc") : window.getID5_Dc());
		for(ArrayList<String> strings:values)
		{
			// The index runs over every row of values, first-half and second-half rows alike. With
			// k non-empty measurement sets the angles therefore reach (2k-1)*step.
			int angle=stepVal*i;
			if(angle>=0 && angle<=180)
			{
				setForMeasurementC0_C180Symetry.add(strings);
			}
			i++;
		}
		return setForMeasurementC0_C180Symetry;
	}

	/**
	 * Same walk as createSetC0_C180Symetry, but with the window 90 to 270 and both ends included.
	 * With a step of 30, rows 3 to 9 are kept (angles 90 to 270).
	 */
	private ArrayList<ArrayList<String>> createSetC90_C270Symetry(ArrayList<ArrayList<String>> values) throws IOException
	{
		ArrayList<ArrayList<String>> setForMeasurementC90_C270Symetry = new ArrayList<>();

		int i=0;
		int stepVal = Integer.parseInt(window.getID5_Dc().equalsIgnoreCase("") ? properties.get_Property("ID5_Dc") : window.getID5_Dc());
		for(ArrayList<String> strings:values)
		{
			int angle=stepVal*i;
			if(angle>=90 && angle<=270)
			{
				setForMeasurementC90_C270Symetry.add(strings);
			}
			i++;
		}
		return setForMeasurementC90_C270Symetry;
	}

	/**
	 * Keeps the rows whose index*step lies from 0 to 90, both ends included, so a step of 30 keeps
	 * rows 0 to 3. values.get(i) is the same row the loop variable already holds.
	 */
	private ArrayList<ArrayList<String>> createSetC0_C180AndC90_C270Symetry(ArrayList<ArrayList<String>> values) throws IOException
	{
		ArrayList<ArrayList<String>> setForMeasurementC0_C180AndC90_C270Symetry = new ArrayList<>();

		int i=0;
		int stepVal = Integer.parseInt(window.getID5_Dc().equalsIgnoreCase("") ? properties.get_Property("ID5_Dc") : window.getID5_Dc());
		for(ArrayList<String> strings:values)
		{
			int angle=stepVal*i;
			if(angle>=0 && angle<=90)
			{
				setForMeasurementC0_C180AndC90_C270Symetry.add(values.get(i));
			}
			i++;
		}
		return setForMeasurementC0_C180AndC90_C270Symetry;
	}

	/**
	 * A new outer list holding the same row objects; the rows themselves are not copied.
	 */
	private ArrayList<ArrayList<String>> createSetWithoutSymetry(ArrayList<ArrayList<String>> values)
	{
		ArrayList<ArrayList<String>> setForMeasurementWithoutSymetry = new ArrayList<>(values);
		return setForMeasurementWithoutSymetry;
	}

	/**
	 * A copy of row 0 only. It throws IndexOutOfBoundsException when values is empty.
	 */
	private ArrayList<String> createSetForVerticalSymetry(ArrayList<ArrayList<String>> values)
	{
		ArrayList<String> setForMeasurementVerticalSymetry = new ArrayList<>(values.get(0));
		return setForMeasurementVerticalSymetry;
	}

	/**
	 * Flattens the sets into one list in which "NEW" ends each future row. In a first pass over
	 * all sets, a set of size n gives indices 0..n/2; in a second pass it gives indices n/2..n-1,
	 * so the middle index appears in both. For n = 5 that is a0,a1,a2,NEW for each set, then
	 * a2,a3,a4,NEW for each set. For n = 4 the rows get three and two cells. An empty set
	 * contributes nothing, and a null argument shows a dialog and returns an empty list.
	 */
	private ArrayList<String> editMeasurementValues(ArrayList<ArrayList<String>> measuremantStaticSetsForResultsWindow)
	{
		ArrayList<String> editedMeasurementValues = new ArrayList<>();
		StringBuilder builder= new StringBuilder("");
		
		if(measuremantStaticSetsForResultsWindow!=null)
		{
			for(ArrayList<String> list:measuremantStaticSetsForResultsWindow)
			{
				for(int i=0;i<list.size();i++)
				{
					// The builder only turns each element into its own string. It is emptied after
					// every index, so nothing carries over between cells.
					if(i<=list.size()/2)
					{
						builder.append(list.get(i));
						editedMeasurementValues.add(String.valueOf(builder));
					}
					// The marker comes after element n/2 because both checks run for the same
					// index, adding the element first.
					if(i==list.size()/2)
					{
						editedMeasurementValues.add("NEW");
					}
					builder.delete(0,builder.length());
				}
			}
			for(ArrayList<String> list:measuremantStaticSetsForResultsWindow)
			{
				for(int i=0;i<list.size();i++)
				{
					// The second pass starts at n/2, so the middle element is repeated as the
					// first cell of the second-half row. Its marker follows index n-1.
					if(i>=list.size()/2)
					{
						builder.append(list.get(i));
						editedMeasurementValues.add(String.valueOf(builder));
					}
					if(i==list.size()-1)
					{
						editedMeasurementValues.add("NEW");
					}
					builder.delete(0,builder.length());
				}
			}
		}
		else
		{
			JOptionPane.showMessageDialog(this,"There are no measurement values ...");
		}

		return editedMeasurementValues;
	}

	/**
	 * Collects cells until a "NEW" marker, then stores a copy of them as a row. The comparison
	 * ignores case, so a cell whose text is "new" in any case also ends a row. Cells after the
	 * last marker would be dropped, but each pass of editMeasurementValues ends a non-empty set
	 * with a marker.
	 */
	private ArrayList<ArrayList<String>> editMeasurementValuesTo2DArrayList(ArrayList<String> list)
	{
		ArrayList<ArrayList<String>> twoDArrayList = new ArrayList<>();
		ArrayList<String> toMove = new ArrayList<>();

		for(String string:list)
		{
			if(string.equalsIgnoreCase("NEW"))
			{
				// The clone is needed because toMove is cleared and reused for the next row.
				ArrayList<String> help=(ArrayList<String>) toMove.clone();
				twoDArrayList.add(help);
				toMove.clear();
			}
			else
			{
				toMove.add(string);
			}
		}
		return reverseList(twoDArrayList);
	}

	/**
	 * Reverses in place every row from index size/2 onward. These are the second-half rows, which
	 * come after all the first-half ones; with 2k rows that is rows k to 2k-1. The same outer list
	 * is returned, not a copy.
	 */
	private ArrayList<ArrayList<String>> reverseList(ArrayList<ArrayList<String>> arrayLists)
	{
		for(int i=0;i<arrayLists.size();i++)
		{
			if(i>=arrayLists.size()/2)
			{
				Collections.reverse(arrayLists.get(i));
			}
		}
		return arrayLists;
	}

	/**
	 * Scales a value by 1000 divided by the flux of the first lamp set, so a value of 50 with a
	 * lamp flux of 2000 gives 25.0. It needs at least one lamp set and numeric text. A lamp flux
	 * of 0 gives Infinity or NaN, since double division does not throw.
	 */
	private String formatForEulumdatValues(String actualValue)
	{
		actualValue=String.valueOf(Double.parseDouble(actualValue)*(1000/Double.valueOf(Window.getID26_lamps().get(0).ID26c_fluxOfLamp)));
		return actualValue;
	}

	/**
	 * Same scaling using the static computed flux: with a flux of 500, a value of 20 gives 40.0.
	 */
	private String formatForEulumdatValuesCalFlux(String actualValue)
	{
		actualValue=String.valueOf(Double.parseDouble(actualValue)*(1000/getFluxCalValue()));
		return actualValue;
	}

	/**
	 * Returns the static field, so the value is whatever the latest constructor computed.
	 */
	private double getFluxCalValue()
	{
		return flux;
	}
}
