/*
 * Shows a small modal dialog that lets the user pick one measured C-plane and draw it with
 * JFreeChart as a polar chart or an XY line chart. The combo box is filled once, at construction,
 * with one entry per set in the static list that ThreadM fills after a measurement. Each button's
 * listener maps the chosen entry back to a set index, turns that set's strings into (gamma angle,
 * value) points and opens the chart in its own frame. If the check box is ticked, the chart is
 * also saved as an image.
 */
package Windows;

import QuanoLor.propertiesFile;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import quadaVan.ThreadM;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class GraphsWindow extends JDialog{

	private propertiesFile properties = propertiesFile.getInstance();
	/**
	 * Owning window; read for gammaFactor, the illumination-for-LDT flag and the first lamp's flux
	 * used by formatForEulumdatValues.
	 */
	private Window window;
	private JTextField cPlaneChooser;
	private JComboBox<Integer> comboBox;
	private JCheckBox saveFileQuestion;
	private JTextField fileName;
	private JPanel buttonPanel;
	private JButton polarGraph;
	private JButton XYgraph;
	private JLabel textCplane;
	private JPanel imageSavePanel;
	
	/**
	 * The third argument to super makes the dialog modal. The C-plane list is read only here, so
	 * sets produced by a later measurement appear only in a newly built dialog.
	 */
	public GraphsWindow(JFrame owner, Window window) throws IOException {
		super(owner,"Graphs Results",true);
		
		this.window = window;
		this.setSize(170, 300); 
		// With no layout manager, the setBounds calls below decide every position and size.
		this.getContentPane().setLayout(null);
		this.setResizable(false);
		this.setLocationByPlatform(true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setLayout(null);
		
		buttonPanel =new JPanel();
		buttonPanel.setBounds(2, 2, 150, 488);
		buttonPanel.setBackground(new Color(192, 192, 192));
		this.add(buttonPanel);
		
		polarGraph = new JButton("Polar Graph");
		polarGraph.setBounds(10, 10, 130, 30);
		polarGraph.addActionListener(new polarGraphListener());
		buttonPanel.add(polarGraph);
		
		XYgraph = new JButton("XY Graph");
		XYgraph.setBounds(10, 45, 130, 30);
		XYgraph.addActionListener(new xyGraphListener());
		buttonPanel.add(XYgraph);
		
		textCplane = new JLabel("C-Plane Selection:");
		textCplane.setBounds(10, 83, 130, 30);
		buttonPanel.add(textCplane);
		
		// Setting a null layout after the first components were added still works, because no
		// layout pass has run yet; without it the panel's default layout would resize and move
		// them, ignoring their bounds.
		buttonPanel.setLayout(null);
		
		comboBox = new JComboBox<Integer>();
		comboBox.setBounds(10, 115, 125, 30);
		buttonPanel.add(comboBox);
		
			// Each set gets the label index times Window.factor, so with a factor of 15 and three
			// sets the entries are 0, 15 and 30. When no measurement has finished, the list is
			// null and the box stays empty.
			if(ThreadM.getMeasurementStaticSetsForResultsWindow() != null)
			{
				for(int i = 0; i < ThreadM.getMeasurementStaticSetsForResultsWindow().size(); i++)
				{
					comboBox.addItem(i*Window.factor);
				}
			}
	
		imageSavePanel =new JPanel();
		imageSavePanel.setBounds(10, 155, 125, 90);
		imageSavePanel.setBackground(new Color(105 , 25 , 25));
		imageSavePanel.setLayout(null);
		
		fileName = new JTextField();
		fileName.setBounds(5, 5, 113, 30);
		imageSavePanel.add(fileName);
		
		saveFileQuestion = new JCheckBox("Save IMAGE");
		saveFileQuestion.setSelected(false);
		saveFileQuestion.setBounds(5, 35, 113, 30);
		imageSavePanel.add(saveFileQuestion);
		
		buttonPanel.add(imageSavePanel);
	}
	
	/**
	 * Draws the chosen C-plane as a polar chart, in which JFreeChart reads each x value as an
	 * angle in degrees.
	 */
	private class polarGraphListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if(ThreadM.getMeasurementStaticSetsForResultsWindow() != null)
			{

				// Reverses the labelling done in the constructor: with a factor of 15, the entry
				// 30 gives index 2. A label that is not a multiple of the factor shows the warning
				// below instead.
				if(Double.parseDouble(comboBox.getSelectedItem().toString())%Window.factor==0)
					{
						Integer value = (int)(Double.parseDouble(comboBox.getSelectedItem().toString())/Window.factor);

						ArrayList<ArrayList<Double>> twoDimensionaArrayList = new ArrayList<ArrayList<Double>>(); 
						// Copies the chosen set, so nothing here changes the stored strings.
						ArrayList<String> choosenList = new ArrayList<String>(ThreadM.getMeasurementStaticSetsForResultsWindow().get(value));
						ArrayList<Double> choosenListDouble = new ArrayList<Double>();
						ArrayList<Double> list = new ArrayList<Double>();
						
						for ( String string : choosenList) {
							// With the LDT illumination flag set, each value is first scaled by
							// formatForEulumdatValues; otherwise the stored text is parsed as it
							// is.
							if(window.getIluminationForLDT())
							{
								choosenListDouble.add(Double.parseDouble(formatForEulumdatValues(string)));

							}
							else if(!window.getIluminationForLDT())
							{
								choosenListDouble.add(Double.parseDouble(string));
							}
						}
          
						double increment = 0;
						ArrayList<Double> help = null;
						// Each value becomes a point whose x is its position times gammaFactor:
						// with a gammaFactor of 5, the values 12, 14 and 9 give (0,12), (5,14) and
						// (10,9).
						for (Double doup : choosenListDouble) 
						{
							list.add(increment*window.gammaFactor);
							list.add(doup);

							// The copy is needed because list is cleared and reused for the next
							// point.
							help = (ArrayList<Double>) list.clone();

							twoDimensionaArrayList.add(help);
        
							list.clear();
							increment++;
          
						}
        
						System.out.println(twoDimensionaArrayList);
        
						XYSeries series = new XYSeries("Luminance Values"); 
						for (ArrayList<Double> doubles : twoDimensionaArrayList)
						{
        	
							series.add(doubles.get(0),doubles.get(1));        	
						}
        
						XYDataset xyDataset = new XYSeriesCollection(series);
        
						// The three flags turn the legend and tooltips on and URLs off.
						JFreeChart chart = ChartFactory.createPolarChart("Polar Chart of luminosity",xyDataset,true,true,false);
						ChartFrame chartFrame = new ChartFrame("",chart);
						
						chartFrame.setSize(750, 600);
						chartFrame.setVisible(true);
						
						// Hiding the modal dialog returns control to the code that opened it,
						// while the chart frame stays up.
						setVisible(false);
				        
						// The image is written at 750 by 600, the frame's size. An empty name only
						// shows a message, and any failure while saving is reported in a dialog
						// rather than thrown.
						if(saveFileQuestion.isSelected())
							{
								try 
								{
					
								if(fileName.getText().equalsIgnoreCase("") || fileName.getText() == null)
								{
									JOptionPane.showMessageDialog(null,"Have to select the Image name!");
								}
								else
								{
									// The image goes into the folder held under "File Path" in the
									// properties file, with a slash separator and a .jpeg
									// extension added to the typed name.
									File file = new File(properties.get_Property("File Path")+"/"+fileName.getText()+".jpeg");
									ChartUtilities.saveChartAsJPEG(file, chart, 750, 600);
								}
								}
								catch(Exception ee)
								{
									JOptionPane.showMessageDialog(null,"Can not create the Image File!");
								}

							}
	
						
						}
						else
						{

							JOptionPane.showMessageDialog(GraphsWindow.this, "Wrong choose, Please choose C-Plane you want to vizualize!");
						}
				}
				else
				{
					JOptionPane.showMessageDialog(null,"Can not generate the Graph!");
				}
			}
		}
		
	/**
	 * Builds the same (index times gammaFactor, value) points as the polar listener, but draws
	 * them as a vertical XY line chart with gamma angle on x and luminance on y.
	 */
	private class xyGraphListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if(ThreadM.getMeasurementStaticSetsForResultsWindow() != null)
				{
					if(Double.parseDouble(comboBox.getSelectedItem().toString())%Window.factor==0)
					{
						Integer value = (int)(Double.parseDouble(comboBox.getSelectedItem().toString())/Window.factor);

						ArrayList<ArrayList<Double>> twoDimensionaArrayList = new ArrayList<ArrayList<Double>>(); 
						ArrayList<String> choosenList = new ArrayList<String>(ThreadM.getMeasurementStaticSetsForResultsWindow().get(value));
						ArrayList<Double> choosenListDouble = new ArrayList<Double>();
						ArrayList<Double> list = new ArrayList<Double>();
		        
						for ( String string : choosenList) {
							if(window.getIluminationForLDT())
							{
								choosenListDouble.add(Double.parseDouble(formatForEulumdatValues(string)));
		            
							}
							else if(!window.getIluminationForLDT())
							{
								choosenListDouble.add(Double.parseDouble(string));
							}
		        	
						}

						double increment = 0;
						ArrayList<Double> help = null;
						for (Double doup : choosenListDouble) 
						{
							list.add(increment*window.gammaFactor);
							list.add(doup);
		            
							help = (ArrayList<Double>) list.clone();

							twoDimensionaArrayList.add(help);
		            
							list.clear();
							increment++;
		            
						}

						System.out.println(twoDimensionaArrayList);
		        
						XYSeries series = new XYSeries("Luminance Values"); 
						for (ArrayList<Double> doubles : twoDimensionaArrayList)
						{
		        	
							series.add(doubles.get(0),doubles.get(1));        	
						}
		        
						XYDataset xyDataset = new XYSeriesCollection(series);
		        
						JFreeChart chart = ChartFactory.createXYLineChart("XYLine Chart of luminosity","Gamma Angle","Luminance",xyDataset, PlotOrientation.VERTICAL ,true , true , false);
						ChartFrame chartFrame = new ChartFrame("",chart);
		        
						chartFrame.setSize(750, 600);
						chartFrame.setVisible(true);
						
						setVisible(false);
				        
						if(saveFileQuestion.isSelected())
							{
								try 
								{
					
								if(fileName.getText().equalsIgnoreCase("") || fileName.getText() == null)
								{
									JOptionPane.showMessageDialog(null,"Have to select the Image name!");
								}
								else
								{
									File file = new File(properties.get_Property("File Path")+"/"+fileName.getText()+".jpeg");
									ChartUtilities.saveChartAsJPEG(file, chart, 750, 600);
								}
								}
								catch(Exception ee)
								{
									JOptionPane.showMessageDialog(null,"Can not create the Image File!");
								}

							}
						}
						else
						{
							JOptionPane.showMessageDialog(GraphsWindow.this, "Wrong choose, Please choose C-Plane you want to vizualize!");
						}
				}
				else
				{
					JOptionPane.showMessageDialog(null,"Can not generate the Graph!");
				}
		}

	}

	/**
	 * Scales a value to a basis of 1000 per unit of the first lamp's flux and returns it as text:
	 * 50 with a flux of 2000 gives 50 × 0.5 = 25.0. Only the first lamp in the list is used, and a
	 * value or flux that is not numeric throws NumberFormatException from parsing.
	 */
	private String formatForEulumdatValues(String actualValue) 
	{
		actualValue = String.valueOf(Double.parseDouble(actualValue)*(1000/(Double.valueOf(Window.getID26_lamps().get(0).ID26c_fluxOfLamp))));
	     
		return actualValue;
	}
	

}
