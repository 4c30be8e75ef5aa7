package Windows;

import CymeNix.LampsSets;

import QuanoLor.propertiesFile;
import QuanoLor.serialCommunication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import quadaVan.ArduinoAnswear;
import quadaVan.ThreadM;

public class Window extends JFrame {

    //select the Properties file
    private propertiesFile properties;
    //Measurement Thread select
    private ThreadM mThread;
    //serial communication
    private serialCommunication serial;
    private ArduinoAnswear answear;

    //measurement thread question
    private boolean measurementProcessOnQuestion = false;

    //Split screen division
    //Part 1 - measurement screen
    private JPanel measurementInfo;
    //Part 2 - general info screen
    private JPanel generalInfo;
    //Part 3 - luminaire screen
    private JPanel luminaire;
    //Part 4 - lamps screen
    private JPanel lamps;
    // Part 5 - utilization screen
    private JPanel utilFactor;
    //sub part of measurement screen
    private JPanel subpanelButtons;
    //file chooser
    private JFileChooser jFileChooser;
    //task bar
    private JMenuBar menuBar;
    //task sub menu bar - button
    private JMenu toolsMenu;
    private JMenu propertiesMenu;
    private JMenu saveMenu;
    private JMenu infoMenu;
    //task sub menu picture
    private ImageIcon startImageIcon;
    private ImageIcon saveImageIcon;
    private ImageIcon stopImageIcon;
    private ImageIcon exitImageIcon;
    private ImageIcon restoreImageIcon;
    private ImageIcon infoInfoImageIcon;
    private ImageIcon saveSaveImageIcon;
    private ImageIcon refreshItemsImageIcon;
    //task sub menu setting
    private JMenuItem startMenuItem;
    private JMenuItem saveMenuItem;
    private JMenuItem stopMenuItem;
    private JMenuItem exitMenuItem;
    private JMenuItem refreshMenuItem;
    private JMenuItem restoreMenuItem;
    private JMenuItem infoInfoMenuItem;
    private JMenuItem savePathMenuItem;
    //load a picture for task sub menu
    private final String startToolsIcon = "Icons/startToolsIcon.png";
    private final String savePropertiesIcon = "Icons/saveToolsIcon.png";
    private final String stopToolsIcon = "Icons/stopToolsIcon.png";
    private final String exitToolsIcon = "Icons/exitToolsIcon.png";
    private final String restorePropertiesIcon= "Icons/restoreToolsIcon.png";
    private final String infoInfoIcon = "Icons/infoIcon.png";
    private final String saveSaveIcon = "Icons/saveIcon.png";
    private final String refreshItemsIcon = "Icons/refresh.png";


    //Graph buttons
    private JButton graphButton;
    private JButton tableButton;
    //buttons on the measurement part
    private JButton startButton;
    private JButton stopButton;
    private JButton saveButton;
    private JButton restoreButton;
    private JButton exitButton;
    //buttons on lamp sheet
    private JButton addLampSet;
    private JButton deleteLampSet;
    private JButton deleteAll;

    //text Area for information screen
    private JTextArea measurementScreenArea;

    //string list for USB PORTS
    private ArrayList<String> USBports;
    //USB PORT list
    private JList<String> UsbList;
    //USB element list model
    private DefaultListModel<String> UsbElements;
    //distance text value
    private JLabel distanceText;
    //checkbox for intensity calculation
    private JCheckBox IlumQuestion;
    //checkbox for luminous intensity for LD *.ldt file
    private JCheckBox IluminationForLDT;
    //checkbox for flux calculation
    private JCheckBox CalculateFlux;
    //distance value
    private JTextField distance;

    //text field 1
    private JTextField ID1_manufacturer;
    //combo box 2
    private JComboBox ID2_type;
    //combo box 3
    private JComboBox ID3_symmetry;
    //text field 4
    private JTextField ID4_Mc;
    //text field 5
    private JTextField ID5_Dc;
    //text field 6
    private JTextField ID6_Ng;
    //text field 7
    private JTextField ID7_Dg;
    //text field 8
    private JTextField ID8_measurementNumber;
    //text field 9
    private JTextField ID9_luminaireName;
    //text field 10
    private JTextField ID10_luminaireNumber;
    //text field 11
    private JTextField ID11_fileName;
    //text field 12
    private JTextField ID12_dateName;
    //text field 13
    private JTextField ID13_luminaireLength;
    //text field 14
    private JTextField ID14_luminaireWidth;
    //text field 15
    private JTextField ID15_luminaireHeight;
    //text field 16
    private JTextField ID16_luminaireArea;
    //text field 17
    private JTextField ID17_widthLuminaireArea;
    //text field 18
    private JTextField ID18_heightLiminaireAreaC0;
    //text field 19
    private JTextField ID19_heightLiminaireAreaC90;
    //text field 20
    private JTextField ID20_heightLiminaireAreaC180;
    //text field 21
    private JTextField ID21_heightLiminaireAreaC270;
    //text field 22
    private JTextField ID22_DFF;
    //text field 23
    private JTextField ID23_LORL;
    //text field 24
    private JTextField ID24_conversionFactor;
    //text field 25
    private JTextField ID25_tiltLuinaire;
    //lamp sets 26
    private static ArrayList<LampsSets> ID26_lamps = new ArrayList<>();
    //text field 27
    private JTextField ID27_DR_k060;
    private JTextField ID27_DR_k080;
    private JTextField ID27_DR_k100;
    private JTextField ID27_DR_k125;
    private JTextField ID27_DR_k150;
    private JTextField ID27_DR_k200;
    private JTextField ID27_DR_k250;
    private JTextField ID27_DR_k300;
    private JTextField ID27_DR_k400;
    private JTextField ID27_DR_k500;
    //text field numberOfLamp
    private JTextField ID26a_numberOfLamp;
    //text field Lamp Type
    private JTextField ID26b_typeOfLamp;
    //text field Flux
    private JTextField ID26c_fluxOfLamp;
    //text field Color temperature
    private JTextField ID26d_ColorTemperatureOfLamp;
    //text field Color rendering
    private JTextField ID26e_colorRenderingIndex;
    //text field Power
    private JTextField ID26f_allPowerSupply;
    //MULTIPLICATION FACTORS OF C-PLANE AND GAMMA ANGLE STEP
    public static Integer factor;
    public static Integer gammaFactor;


    //Constructor method
    public Window(serialCommunication serial, propertiesFile properties, ArduinoAnswear answear) throws IOException {
        //store the serial communication, properties and answer objects
        this.serial = serial;
        this.properties = properties;
        this.answear = answear;

        // set properties of the main window
        setBounds(200,170,740,485);
        // Closing is routed through closeProgram with DO_NOTHING_ON_CLOSE, so the frame never
        // closes by itself. It goes away only via System.exit after the confirmation dialog.
        addWindowListener(new closeProgram());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(null);
        setResizable(false);
        setTitle("Goniofotometer");

        // set Menu Task Bar graphic
        // Menu bar
        menuBar = new JMenuBar();

        // ToolsMenu
        toolsMenu = new JMenu("Tools");

        //PropertiesMenu
        propertiesMenu = new JMenu("Properties");

        //SaveMenu
        saveMenu = new JMenu("Save");

        //infoMenu
        infoMenu = new JMenu("Info");

        //Icons in the TOOL Setting
        //String StartToolsIcon
        startImageIcon = new ImageIcon(startToolsIcon);
        //String saveToolsIcon
        saveImageIcon = new ImageIcon(savePropertiesIcon);
        //String stopToolsIcon;
        stopImageIcon = new ImageIcon(stopToolsIcon);
        //String exitToolsIcon;
        exitImageIcon = new ImageIcon(exitToolsIcon);
        //String restoreToolsIcon;
        restoreImageIcon = new ImageIcon(restorePropertiesIcon);
        //infoIcon;
        infoInfoImageIcon = new ImageIcon(infoInfoIcon);
        //saveIcon;
        saveSaveImageIcon = new ImageIcon(saveSaveIcon);
        //refreshIcon;
        refreshItemsImageIcon = new ImageIcon(refreshItemsIcon);

        //TOOls Item Menu
        //START Button Menu
        startMenuItem = new JMenuItem("Start",startImageIcon);
        //Save Button Menu
        saveMenuItem = new JMenuItem("Save",saveImageIcon);
        //Stop Button Menu
        stopMenuItem = new JMenuItem("Stop",stopImageIcon);
        //Exit Button Menu
        exitMenuItem = new JMenuItem("Exit",exitImageIcon);
        //Restore Button Menu
        restoreMenuItem = new JMenuItem("Restore",restoreImageIcon);
        //Info Button Menu
        infoInfoMenuItem = new JMenuItem("Info Dialog",infoInfoImageIcon);
        //Save path button
        savePathMenuItem = new JMenuItem("Save Path",saveSaveImageIcon);
        //Refresh items
        refreshMenuItem = new JMenuItem("Refresh Items",refreshItemsImageIcon);


        // Add menu to MenuPlace
        // Set Toolbar to the JFrame
        setJMenuBar(menuBar);

        //Add ToolsMenu
        menuBar.add(toolsMenu);
        //Add PropertiesMenu
        menuBar.add(propertiesMenu);
        //Add SaveMenu
        menuBar.add(saveMenu);
        //add InfoMenu
        menuBar.add(infoMenu);

        //Add Items to the ToolMenu
        //Start
        toolsMenu.add(startMenuItem);
        //Stop
        toolsMenu.add(stopMenuItem);
        //Exit
        toolsMenu.add(exitMenuItem);
        //Refresh
        toolsMenu.add(refreshMenuItem);

        //Add Items to the PropertiesMenu
        //Save
        propertiesMenu.add(saveMenuItem);
        //Restore
        propertiesMenu.add(restoreMenuItem);

        //Add Items to the InfoMenu
        infoMenu.add(infoInfoMenuItem);

        //Add Save Path Menu Item
        saveMenu.add(savePathMenuItem);

        //Menu Start
        startMenuItem.addActionListener(new startListener());
        //Menu Stop
        stopMenuItem.addActionListener(new stopListener());
        //Menu Save
        saveMenuItem.addActionListener(new saveListener());
        //Menu Info
        infoInfoMenuItem.addActionListener(new infoListener());
        //Menu Exit
        exitMenuItem.addActionListener(new closeListener());
        //Menu Restore
        restoreMenuItem.addActionListener(new restoreListener());
        //Menu savePath
        savePathMenuItem.addActionListener(new pathMenuItem());
        //Menu refreshPort
        refreshMenuItem.addActionListener(new refreshMenuItem());


        //Create Tabs
        JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
        tabbedPane.setBounds(10, 11, 705, 405);
        getContentPane().add(tabbedPane);
        //Tab 1: Measurement information
        measurementInfo = new JPanel();
        tabbedPane.addTab("Measurement",null,measurementInfo,null);
        measurementInfo.setLayout(null);
        //Tab 2: General information
        generalInfo = new JPanel();
        tabbedPane.addTab("General",null,generalInfo,null);
        generalInfo.setLayout(null);
        //Tab 3: Luminaire information
        luminaire = new JPanel();
        tabbedPane.addTab("Luminaire",null,luminaire,null);
        luminaire.setLayout(null);
        //Tab 4: Lamps information
        lamps = new JPanel();
        tabbedPane.addTab("Lamps",null,lamps,null);
        lamps.setLayout(null);
        //Tab 5: utilFactor information
        utilFactor = new JPanel();
        tabbedPane.addTab("Utilization Factor",null,utilFactor,null);
        utilFactor.setLayout(null);
        //MEASUREMENT TAB
        addMeasurementPart();
        //GENERAL TAB
        addGeneralPart();
        //LUMINAIRE TAB
        addLuminairePart();
        //LAMPS TAB
        addLampsPart();
        //UTILIZATION TAB
        addUtilizationFactor();
        // Shown once the menus and tabs are built.
        setVisible(true);
    }

    private void addUtilizationFactor() throws IOException {
        JPanel factorsPanel = new JPanel();
        factorsPanel.setBackground(new Color(192, 192, 192));
        factorsPanel.setBounds(10, 11, 100, 360);
        factorsPanel.setLayout(null);
        utilFactor.add(factorsPanel);

        //text k*****
        JLabel textUtilFactor = new JLabel("Direct ratios: ");
        textUtilFactor.setBounds(13,10, 100, 14);
        factorsPanel.add(textUtilFactor);

        JLabel k060 = new JLabel("k = 0.60: ");
        k060.setBounds(20,32, 70, 14);
        factorsPanel.add(k060);

        JLabel k080 = new JLabel("k = 0.80: ");
        k080.setBounds(20,52, 70, 14);
        factorsPanel.add(k080);

        JLabel k100 = new JLabel("k = 1.00: ");
        k100.setBounds(20,72, 70, 14);
        factorsPanel.add(k100);

        JLabel k125 = new JLabel("k = 1.25: ");
        k125.setBounds(20,92, 70, 14);
        factorsPanel.add(k125);

        JLabel k150 = new JLabel("k = 1.50: ");
        k150.setBounds(20,112, 70, 14);
        factorsPanel.add(k150);

        JLabel k200 = new JLabel("k = 2.00: ");
        k200.setBounds(20,132, 70, 14);
        factorsPanel.add(k200);

        JLabel k250 = new JLabel("k = 2.50: ");
        k250.setBounds(20,152, 70, 14);
        factorsPanel.add(k250);

        JLabel k300 = new JLabel("k = 3.00: ");
        k300.setBounds(20,172, 70, 14);
        factorsPanel.add(k300);

        JLabel k400 = new JLabel("k = 4.00: ");
        k400.setBounds(20,192, 70, 14);
        factorsPanel.add(k400);

        JLabel k500 = new JLabel("k = 5.00: ");
        k500.setBounds(20,212, 70, 14);
        factorsPanel.add(k500);

        //TEXT BOX k = 0.60
        ID27_DR_k060 = new JTextField(properties.get_Property("ID27_DR_k060"));
        // Every ratio box is filled from a property of the same name, and save writes it back
        // under that name. The two names must stay equal for a value to round-trip.
        ID27_DR_k060.setBounds(120, 40, 570, 20);
        utilFactor.add(ID27_DR_k060);

        //TEXT BOX k = 0.80
        ID27_DR_k080 = new JTextField(properties.get_Property("ID27_DR_k080"));
        ID27_DR_k080.setBounds(120, 60, 570, 20);
        utilFactor.add(ID27_DR_k080);

        //TEXT BOX k = 1.00
        ID27_DR_k100 = new JTextField(properties.get_Property("ID27_DR_k100"));
        ID27_DR_k100.setBounds(120, 80, 570, 20);
        utilFactor.add(ID27_DR_k100);

        //TEXT BOX k = 1.25
        ID27_DR_k125 = new JTextField(properties.get_Property("ID27_DR_k125"));
        ID27_DR_k125.setBounds(120, 100, 570, 20);
        utilFactor.add(ID27_DR_k125);

        //TEXT BOX k = 1.50
        ID27_DR_k150 = new JTextField(properties.get_Property("ID27_DR_k150"));
        ID27_DR_k150.setBounds(120, 120, 570, 20);
        utilFactor.add(ID27_DR_k150);

        //TEXT BOX k = 2.00
        ID27_DR_k200 = new JTextField(properties.get_Property("ID27_DR_k200"));
        ID27_DR_k200.setBounds(120, 140, 570, 20);
        utilFactor.add(ID27_DR_k200);

        //TEXT BOX k = 2.50
        ID27_DR_k250 = new JTextField(properties.get_Property("ID27_DR_k250"));
        ID27_DR_k250.setBounds(120, 160, 570, 20);
        utilFactor.add(ID27_DR_k250);

        //TEXT BOX k = 3.00
        ID27_DR_k300 = new JTextField(properties.get_Property("ID27_DR_k300"));
        ID27_DR_k300.setBounds(120, 180, 570, 20);
        utilFactor.add(ID27_DR_k300);

        //TEXT BOX k = 4.00
        ID27_DR_k400 = new JTextField(properties.get_Property("ID27_DR_k400"));
        ID27_DR_k400.setBounds(120, 200, 570, 20);
        utilFactor.add(ID27_DR_k400);

        //TEXT BOX k = 5.00
        ID27_DR_k500 = new JTextField(properties.get_Property("ID27_DR_k500"));
        ID27_DR_k500.setBounds(120, 220, 570, 20);
        utilFactor.add(ID27_DR_k500);


    }

    //Add Measurement part
    private void addMeasurementPart() throws IOException {
        //BUTTONS PANEL
        JPanel panelButtons = new JPanel();
        panelButtons.setBackground(new Color(192, 192, 192));
        panelButtons.setBounds(10, 11, 200, 360);
        measurementInfo.add(panelButtons);
        panelButtons.setLayout(null);

        //SCREEN PANEL
        JPanel panelScreen = new JPanel();
        panelScreen.setBackground(new Color(169, 169, 169));
        panelScreen.setBounds(213, 32, 485, 300);
        // The null layouts here depend on setBounds. Any component added without bounds stays at
        // size zero and is invisible.
        measurementInfo.add(panelScreen);
        // BorderLayout lets the scroll pane fill the screen panel, so the text area's own
        // setBounds has no effect once it is wrapped.
        panelScreen.setLayout(new BorderLayout());

        //SCREEN PANEL text north
        JPanel panelScreenTextNorth = new JPanel();
        panelScreenTextNorth.setBounds(203, 11, 485, 20);
        panelScreenTextNorth.setLayout(null);
        JLabel measuremantScreen = new JLabel("Measurement State:");
        measuremantScreen.setBounds(200,3,149,14);
        panelScreenTextNorth.add(measuremantScreen);
        measurementInfo.add(panelScreenTextNorth);


        //SCREEN PANEL Graph and the Table data buttons
        JPanel panelButtonDown = new JPanel();
        panelButtonDown.setBounds(203, 315, 485, 50);
        panelButtonDown.setLayout(null);

        //Graphs Button result
        graphButton = new JButton("Results Graphs");
        graphButton.setBounds(10, 15, 230, 30);
        panelButtonDown.add(graphButton);
        graphButton.addActionListener(new resultGraphsListener());

        //Table Button result
        tableButton = new JButton("Results Table");
        tableButton.setBounds(250, 15, 230, 30);
        panelButtonDown.add(tableButton);
        tableButton.addActionListener(new resultTableListener());

        //add button place into the main panel
        measurementInfo.add(panelButtonDown);

        //define of text area in the screen panel
        measurementScreenArea = new JTextArea();
        measurementScreenArea.setEditable(false);
        measurementScreenArea.setBounds(15, 30, 462, 285);
        measurementScreenArea.setText("Welcome! You can start your measurement");
        //Add Scroll
        JScrollPane screenScrollPane = new JScrollPane (measurementScreenArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        //add text screen scroll in part of the screen panel
        panelScreen.add(screenScrollPane);


        //Button START
        startButton = new JButton("Start");
        startButton.setBounds(8, 8, 90, 40);
        panelButtons.add(startButton);
        startButton.addActionListener(new startListener());

        //Button STOP
        stopButton = new JButton("Stop");
        stopButton.setBounds(100, 8, 90, 40);
        panelButtons.add(stopButton);
        stopButton.addActionListener(new stopListener());

        //Button Save
        saveButton = new JButton("Save");
        saveButton.setBounds(8, 50, 90, 40);
        panelButtons.add(saveButton);
        saveButton.addActionListener(new saveListener());

        //Button Restore
        restoreButton = new JButton("Restore");
        restoreButton.setBounds(100, 50, 90, 40);
        panelButtons.add(restoreButton);
        restoreButton.addActionListener(new restoreListener());

        //Button Exit
        exitButton = new JButton("Exit");
        exitButton.setBounds(8, 315, 185, 40);
        panelButtons.add(exitButton);
        exitButton.addActionListener(new closeListener());

        //Sub panel for USB chooser module
        subpanelButtons = new JPanel();
        subpanelButtons.setBounds(8, 92, 185, 70);
        panelButtons.add(subpanelButtons);
        UsbElements = new DefaultListModel<>();
        UsbList = new JList<>(UsbElements);

        //Arduino string size and elements
        USBports = serial.usbCommPortDescriptions();
        //check all string elements in the array list
        for (int i = 0; i < USBports.size(); i++) {
            //Load the elements into the JList
            UsbElements.addElement(USBports.get(i));
            // SelectPort is called for every listed port while building the list, not only for the
            // one that ends up selected.
            if (serial.SelectPort(USBports.get(i))) {
                //Set the actual port to the list
                UsbList.setSelectedIndex(i);
            }
        }
        //set scroll bar to USB pack
        JScrollPane devicesScrollPane = new JScrollPane(UsbList);
        //set scroll bar to USB sub panel
        subpanelButtons.add(devicesScrollPane);

        //Text Gamma step
        JLabel multiplicationGammaText = new JLabel("Gamma Step:");
        multiplicationGammaText.setBounds(8, 176, 85, 25);
        panelButtons.add(multiplicationGammaText);
        //TEXT BOX GAMMA STEP
        ID7_Dg = new JTextField(properties.get_Property("ID7_Dg"));
        ID7_Dg.setBounds(100,176,90,25);
        panelButtons.add(ID7_Dg);

        //Text Cplane step
        JLabel multiplicationCplaneText = new JLabel("Cplane Step:");
        multiplicationCplaneText.setBounds(8, 199, 85, 25);
        panelButtons.add(multiplicationCplaneText);
        //TEXT BOX CPLANE STEP
        ID5_Dc = new JTextField(properties.get_Property("ID5_Dc"));
        ID5_Dc.setBounds(100,199,90,25);
        panelButtons.add(ID5_Dc);

        //Text Distance value
        distanceText = new JLabel("Distance:");
        distanceText.setBounds(8, 223, 85, 25);
        panelButtons.add(distanceText);
        //text box for distance
        distance = new JTextField();
        distance.setBounds(100,223,90,25);
        panelButtons.add(distance);


        //CheckBox for Ilumination value calculation
        IlumQuestion = new JCheckBox("Calculate intensity?");
        IlumQuestion.setBounds(8,252,170,20);
        panelButtons.add(IlumQuestion);


        //CheckBox for Ilumination value calculation for the *.ldt file
        IluminationForLDT = new JCheckBox("Luminous intensity/LDT?");
        IluminationForLDT.setBounds(8,272,170,20);
        panelButtons.add(IluminationForLDT);

        //CheckBox for  calculation of Flux
        CalculateFlux = new JCheckBox("Flux/LDT?");
        CalculateFlux.setBounds(8,292,170,20);
        panelButtons.add(CalculateFlux);

    }

    //Add general part
    private void addGeneralPart() throws IOException {
        ///GRAPHIC INTERFACE OF THE DATA

        //GENEAL INFORMATION PART OF THE GUI
        JPanel panelgeneralInfo = new JPanel();
        panelgeneralInfo.setBackground(new Color(192, 192, 192));
        panelgeneralInfo.setBounds(10, 11, 210, 360);
        generalInfo.add(panelgeneralInfo);
        panelgeneralInfo.setLayout(null);
        //TEXT MANUFACTURER
        JLabel manufacturerText = new JLabel("Manufacturer:");
        manufacturerText.setBounds(10,6, 194, 14);
        panelgeneralInfo.add(manufacturerText);
        //TYPE INDICATOR
        JLabel typeIndicatorText = new JLabel("Type Indicator:");
        typeIndicatorText.setBounds(10,31, 194, 14);
        panelgeneralInfo.add(typeIndicatorText);
        //SYMETRI INDICATOR
        JLabel symetriIndicatorText = new JLabel("Symmetry indicator:");
        symetriIndicatorText.setBounds(10,56, 194, 14);
        panelgeneralInfo.add(symetriIndicatorText);
        //NUMBERS OF C-PLANES
        JLabel numbersOfCPlanesText = new JLabel("Numbers of C-planes:");
        numbersOfCPlanesText.setBounds(10,81, 194, 14);
        panelgeneralInfo.add(numbersOfCPlanesText);
        //NUMBERS GAMMA ANGLE
        JLabel numbersGammaAngleText = new JLabel("Numbers of gamma angles:");
        numbersGammaAngleText.setBounds(10,106, 194, 14);
        panelgeneralInfo.add(numbersGammaAngleText);
        //MEASUREMENT REPORT NUMBER
        JLabel measurementReportnumberText = new JLabel("Measurement report number: ");
        measurementReportnumberText.setBounds(10,131, 194, 14);
        panelgeneralInfo.add(measurementReportnumberText);
        //LUMINAIRE NAME
        JLabel luminaireNameText = new JLabel("Luminaire name: ");
        luminaireNameText.setBounds(10,156, 194, 14);
        panelgeneralInfo.add(luminaireNameText);
        //LUMINAIRE NUMBER
        JLabel luminaireNumberText = new JLabel("Luminaire number:");
        luminaireNumberText.setBounds(10,181, 194, 14);
        panelgeneralInfo.add(luminaireNumberText);
        //FILE NAME
        JLabel fileNameText = new JLabel("File name:");
        fileNameText.setBounds(10,206, 194, 14);
        panelgeneralInfo.add(fileNameText);
        //DATE/PERSON
        JLabel datePersonText = new JLabel("Date/Person:");
        datePersonText.setBounds(10,231, 194, 14);
        panelgeneralInfo.add(datePersonText);

        //TEXT BOX ID1 MANUFACTURER
        ID1_manufacturer = new JTextField(properties.get_Property("ID1_manufacturer"));
        ID1_manufacturer.setBounds(225,12, 468, 20);
        generalInfo.add(ID1_manufacturer);

        //COMBO BOX ID2 TYPE INDICATOR
        ID2_type = new JComboBox();
        ID2_type.addItem("Point Source");
        ID2_type.addItem("Linear Luminaire");
        ID2_type.addItem("Another symetry");
        ID2_type.setBounds(225,36,468,22);
        generalInfo.add(ID2_type);
        // The stored value is the zero-based index that Save writes.
        ID2_type.setSelectedIndex(Integer.parseInt(properties.get_Property("ID2_type")));

        // COMBO BOX ID3 symmetry indicator
        ID3_symmetry = new JComboBox();
        ID3_symmetry.addItem("Without Symetry");
        ID3_symmetry.addItem("Vertical Symetry");
        ID3_symmetry.addItem("C0-C180 Symetry");
        ID3_symmetry.addItem("C90-C270 Symetry");
        ID3_symmetry.addItem("C0-C180 and C90-C270 Symetry");
        ID3_symmetry.setBounds(225,61,468,22);
        generalInfo.add(ID3_symmetry);
        ID3_symmetry.setSelectedIndex(Integer.parseInt(properties.get_Property("ID3_symmetry")));


        //TEXT BOX ID4 NUMBERS OF C-PLANES
        ID4_Mc = new JTextField();
        ID4_Mc.setColumns(10);
        ID4_Mc.setBounds(225,86,468,20);
        generalInfo.add(ID4_Mc);
        // These counts are never filled from properties and stay read-only; clickEnableFunction
        // leaves them out, so they are never made editable.
        ID4_Mc.setEditable(false);

        //TEXT BOX ID6 NUMBERS OF GAMMA ANGLES
        ID6_Ng = new JTextField();
        ID6_Ng.setColumns(10);
        ID6_Ng.setBounds(225,111,468,20);
        generalInfo.add(ID6_Ng);
        ID6_Ng.setEditable(false);

        //TEXT BOX ID8  measurement report number
        ID8_measurementNumber = new JTextField(properties.get_Property("ID8_measurementNumber"));
        ID8_measurementNumber.setColumns(10);
        ID8_measurementNumber.setBounds(225,136,468,20);
        generalInfo.add(ID8_measurementNumber);

        //TEXT BOX ID9 LUMINAIRE NAME
        ID9_luminaireName = new JTextField(properties.get_Property("ID9_luminaireName"));
        ID9_luminaireName.setColumns(10);
        ID9_luminaireName.setBounds(225,161,468,20);
        generalInfo.add(ID9_luminaireName);

        //TEXT BOX ID10 luminaire number
        ID10_luminaireNumber = new JTextField(properties.get_Property("ID10_luminaireNumber"));
        ID10_luminaireNumber.setColumns(10);
        ID10_luminaireNumber.setBounds(225,186,468,20);
        generalInfo.add(ID10_luminaireNumber);

        //TEXT BOX ID11 file name
        ID11_fileName = new JTextField(properties.get_Property("ID11_fileName"));
        ID11_fileName.setColumns(10);
        ID11_fileName.setBounds(225,211,468,20);
        generalInfo.add(ID11_fileName);

        //TEXT BOX ID12 date/name
        ID12_dateName = new JTextField(properties.get_Property("ID12_dateName"));
        ID12_dateName.setColumns(10);
        ID12_dateName.setBounds(225,236,468,20);
        generalInfo.add(ID12_dateName);
    }

    //adding luminaire part
    private void addLuminairePart() throws IOException {
        //LUMINAIRE PART OF THE GUI
        //LUMINAIRE INFORMATION PART OF THE GUI
        JPanel panelLuminaire = new JPanel();
        panelLuminaire.setBackground(new Color(192, 192, 192));
        // This offset is shifted by 3 and 5 pixels compared with the other tabs' panels.
        panelLuminaire.setBounds(10-3, 11-5, 254, 360);
        luminaire.add(panelLuminaire);
        panelLuminaire.setLayout(null);
        //DISTANCE OF LUMINARE LENGHT
        JLabel distanceOfLuminareText = new JLabel("Distance of luminare:");
        distanceOfLuminareText.setBounds(10,8,194,14);
        panelLuminaire.add(distanceOfLuminareText);
        //WIDTH OF LUMINARE
        JLabel widthOfLuminareText = new JLabel("Width of luminare: ");
        widthOfLuminareText.setBounds(10,33,194,14);
        panelLuminaire.add(widthOfLuminareText);
        //HEIGHT OF LUMINARE
        JLabel heightOfLuminareText = new JLabel("Height of luminare:");
        heightOfLuminareText.setBounds(10,58,194,14);
        panelLuminaire.add(heightOfLuminareText);
        //DIAMETER OF LUMINOUS AREA
        JLabel diameterOfLuminousAreaText = new JLabel("Diameter of luminous area:");
        diameterOfLuminousAreaText.setBounds(10,83,194,14);
        panelLuminaire.add(diameterOfLuminousAreaText);
        //WIDTH OF LUMINOUS AREA
        JLabel widthOfLuminousAreaText = new JLabel("Width of luminous area:");
        widthOfLuminousAreaText.setBounds(10,108,194,14);
        panelLuminaire.add(widthOfLuminousAreaText);
        //HEIGHT OF LUMINOUS AREA C0-plane
        JLabel heightOfLuminousAreaC0 = new JLabel("Height of luminous area C0-plane:");
        heightOfLuminousAreaC0.setBounds(10,133,194,14);
        panelLuminaire.add(heightOfLuminousAreaC0);
        // hEIGHT OF LUMINOUS AREA C90-plane
        JLabel heightOfLuminousAreaC90 = new JLabel("Height of luminous area C90-plane:");
        heightOfLuminousAreaC90.setBounds(10,158,194,14);
        panelLuminaire.add(heightOfLuminousAreaC90);
        // HEIGHT OF LUMINOUS AREA C180-plane
        JLabel heightOfLuminousAreaC180 = new JLabel("Height of luminous area C180-plane:");
        heightOfLuminousAreaC180.setBounds(10,183,194,14);
        panelLuminaire.add(heightOfLuminousAreaC180);
        // HEIGHT OF LUMINOUS AREA C270-plane
        JLabel heightOfLuminousAreaC270 = new JLabel("Height of luminous area C270-plane:");
        heightOfLuminousAreaC270.setBounds(10,208,194,14);
        panelLuminaire.add(heightOfLuminousAreaC270);
        // DOWN FLUX FRACTIO
        JLabel DFFtext = new JLabel("Downward flux fraction (DFF): ");
        DFFtext.setBounds(10,233,194,14);
        panelLuminaire.add(DFFtext);
        // LORL text
        JLabel outputRatioText = new JLabel("Light output ratio of luminaire:");
        outputRatioText.setBounds(10,258,220,14);
        panelLuminaire.add(outputRatioText);
        // ConversionFactor
        JLabel conversionFactorText = new JLabel("Conversion factor for luminous intensities: ");
        conversionFactorText.setBounds(10,283,260,14);
        panelLuminaire.add(conversionFactorText);
        // Tilt of Luminaire text
        JLabel titlLuminaireText = new JLabel("Tilt of luminaire during measurement:");
        titlLuminaireText.setBounds(10,308,220,14);
        panelLuminaire.add(titlLuminaireText);

        //TEXT BOX ID13 luminaire length
        ID13_luminaireLength = new JTextField(properties.get_Property("ID13_luminaireLength"));
        ID13_luminaireLength.setBounds(270,10,420,20);
        luminaire.add(ID13_luminaireLength);

        //TEXT BOX ID14 luminaire width
        ID14_luminaireWidth = new JTextField(properties.get_Property("ID14_luminaireWidth"));
        ID14_luminaireWidth.setBounds(270,35,420,20);
        luminaire.add(ID14_luminaireWidth);

        //TEXT BOX ID15 luminaire height
        ID15_luminaireHeight = new JTextField(properties.get_Property("ID15_luminaireHeight"));
        ID15_luminaireHeight.setBounds(270,60,420,20);
        luminaire.add(ID15_luminaireHeight);

        //TEXT BOX ID16 luminaire length of illuminated area
        ID16_luminaireArea = new JTextField(properties.get_Property("ID16_luminaireArea"));
        ID16_luminaireArea.setBounds(270,85,420,20);
        luminaire.add(ID16_luminaireArea);

        //TEXT BOX ID17 luminaire width of illuminated area
        ID17_widthLuminaireArea = new JTextField(properties.get_Property("ID17_widthLuminaireArea"));
        ID17_widthLuminaireArea.setBounds(270,110,420,20);
        luminaire.add(ID17_widthLuminaireArea);

        //TEXT BOX ID18 luminaire height of illuminated area C0
        ID18_heightLiminaireAreaC0 = new JTextField(properties.get_Property("ID18_heightLiminaireAreaC0"));
        ID18_heightLiminaireAreaC0.setBounds(270,135,420,20);
        luminaire.add(ID18_heightLiminaireAreaC0);

        //TEXT BOX ID19 luminaire height of illuminated area C90
        ID19_heightLiminaireAreaC90 = new JTextField(properties.get_Property("ID19_heightLiminaireAreaC90"));
        ID19_heightLiminaireAreaC90.setBounds(270,160,420,20);
        luminaire.add(ID19_heightLiminaireAreaC90);

        //TEXT BOX ID20 luminaire height of illuminated area C180
        ID20_heightLiminaireAreaC180 = new JTextField(properties.get_Property("ID20_heightLiminaireAreaC180"));
        ID20_heightLiminaireAreaC180.setBounds(270,185,420,20);
        luminaire.add(ID20_heightLiminaireAreaC180);

        //TEXT BOX ID21 luminaire height of illuminated area C270
        ID21_heightLiminaireAreaC270 = new JTextField(properties.get_Property("ID21_heightLiminaireAreaC270"));
        ID21_heightLiminaireAreaC270.setBounds(270,210,420,20);
        luminaire.add(ID21_heightLiminaireAreaC270);

        //TEXT BOX ID22 *****
        ID22_DFF = new JTextField(properties.get_Property("ID22_DFF"));
        ID22_DFF.setBounds(270, 235, 420, 20);
        luminaire.add(ID22_DFF);

        //TEXT BOX ID23 *****
        ID23_LORL = new JTextField(properties.get_Property("ID23_LORL"));
        ID23_LORL.setBounds(270, 260, 420, 20);
        luminaire.add(ID23_LORL);

        //TEXT BOX ID24 *****
        ID24_conversionFactor = new JTextField(properties.get_Property("ID24_conversionFactor"));
        ID24_conversionFactor.setBounds(270, 285, 420, 20);
        luminaire.add(ID24_conversionFactor);

        //TEXT BOX ID25 *****
        ID25_tiltLuinaire = new JTextField(properties.get_Property("ID25_tiltLuinaire"));
        ID25_tiltLuinaire.setBounds(270, 310, 420, 20);
        luminaire.add(ID25_tiltLuinaire);
    }

    //adding Lamps part
    private void addLampsPart() throws IOException {
        //LAMPS INFORMATIOn PANEL INTERFACE
        JPanel panelLamps = new JPanel();
        panelLamps.setBackground(new Color(192, 192, 192));
        panelLamps.setBounds(10, 11, 200, 360);
        lamps.add(panelLamps);
        panelLamps.setLayout(null);
        //NUMBERS OF THE LAMPS/SOURCE
        JLabel numberLampsText = new JLabel("Number of sources:");
        numberLampsText.setBounds(10,20,194,14);
        panelLamps.add(numberLampsText);
        //TYPE OF LAMP
        JLabel typeOfLampText = new JLabel("Type of lamps: ");
        typeOfLampText.setBounds(10,45,194,14);
        panelLamps.add(typeOfLampText);
        //TOTAL LUMINOUS FLUX OF LAMPS
        JLabel totalFluxText = new JLabel("Total luminous flux of lamps:");
        totalFluxText.setBounds(10,70,220,14);
        panelLamps.add(totalFluxText);
        //COLOR TEMPERATURE OF LAMPS
        JLabel temperatureLampText = new JLabel("Color temperature of lamps:");
        temperatureLampText.setBounds(10,95,194,14);
        panelLamps.add(temperatureLampText);
        //COLOR RENDERING INDEX
        JLabel renderingIndexText = new JLabel("Color rendering index:");
        renderingIndexText.setBounds(10,120,194,14);
        panelLamps.add(renderingIndexText);
        //TOTAL CONNECTED POWER
        JLabel powerText = new JLabel("Total connected power:");
        powerText.setBounds(10,145,194,14);
        panelLamps.add(powerText);

        //TEXT BOX ID26a Number of Lamps
        ID26a_numberOfLamp = new JTextField(properties.get_Property("ID26a_numberOfLamp"));
        ID26a_numberOfLamp.setBounds(220,26,468,20);
        lamps.add(ID26a_numberOfLamp);

        //TEXT BOX ID26b Type Of lamp
        ID26b_typeOfLamp = new JTextField(properties.get_Property("ID26b_typeOfLamp"));
        ID26b_typeOfLamp.setBounds(220,51,468,20);
        lamps.add(ID26b_typeOfLamp);

        //TEXT BOX ID26c FLux of the lamps
        ID26c_fluxOfLamp = new JTextField(properties.get_Property("ID26c_fluxOfLamp"));
        ID26c_fluxOfLamp.setBounds(220,76,468,20);
        lamps.add(ID26c_fluxOfLamp);

        //TEXT BOX ID26d Color temperature of lamps
        ID26d_ColorTemperatureOfLamp = new JTextField(properties.get_Property("ID26d_ColorTemperatureOfLamp"));
        ID26d_ColorTemperatureOfLamp.setColumns(10);
        ID26d_ColorTemperatureOfLamp.setBounds(220,101,468,20);
        lamps.add(ID26d_ColorTemperatureOfLamp);

        //TEXT BOX ID26e Color Rendering of lamps
        ID26e_colorRenderingIndex = new JTextField(properties.get_Property("ID26e_colorRenderingIndex"));
        ID26e_colorRenderingIndex.setBounds(220,126,468,20);
        lamps.add(ID26e_colorRenderingIndex);

        //TEXT BOX ID26f Total connected power
        ID26f_allPowerSupply = new JTextField(properties.get_Property("ID26f_allPowerSupply"));
        ID26f_allPowerSupply.setBounds(220,151,468,20);
        lamps.add(ID26f_allPowerSupply);

        //ADDING all information to the array
        addLampSet = new JButton("Add Lamp Set");
        addLampSet.setBounds(220,180,140,20);
        addLampSet.addActionListener(new addSet());
        lamps.add(addLampSet);

        //DELETE ONE ITEM
        deleteLampSet = new JButton("Delete Lamp Set");
        deleteLampSet.setBounds(373,180,140,20);
        deleteLampSet.addActionListener(new deleteSet());
        lamps.add(deleteLampSet);

        //DELETE ALL THE ELEMENTS
        deleteAll = new JButton("Delete All Sets");
        deleteAll.setBounds(526,180,140,20);
        deleteAll.addActionListener(new deleteAll());
        lamps.add(deleteAll);

    }

    //method to enable disenable button function
    public void clickEnableFunction(boolean enable) {
        //set to EnalbeButtons
        JButton[] jButtons = new JButton[]{ startButton, saveButton, restoreButton, exitButton, tableButton, graphButton, stopButton, addLampSet, deleteLampSet, deleteAll };
        //set to enableItems
        JMenuItem[] jMenuItems = new JMenuItem[]{ startMenuItem, exitMenuItem, saveMenuItem, restoreMenuItem, savePathMenuItem, stopMenuItem, refreshMenuItem };
        //set to Enable TextFiled
        JTextField[] jTextFields = new JTextField[]{ ID1_manufacturer, ID5_Dc, ID7_Dg, ID8_measurementNumber, ID9_luminaireName, ID10_luminaireNumber, ID11_fileName, ID12_dateName, ID13_luminaireLength, ID14_luminaireWidth, ID15_luminaireHeight,
                                                     ID17_widthLuminaireArea, ID18_heightLiminaireAreaC0, ID19_heightLiminaireAreaC90, ID20_heightLiminaireAreaC180, ID21_heightLiminaireAreaC270, ID22_DFF, ID23_LORL, ID24_conversionFactor, ID25_tiltLuinaire,
                                                     ID26a_numberOfLamp, ID26b_typeOfLamp, ID26c_fluxOfLamp, ID26d_ColorTemperatureOfLamp, ID26e_colorRenderingIndex, ID26f_allPowerSupply, ID16_luminaireArea, distance,
                                                     ID27_DR_k060, ID27_DR_k080, ID27_DR_k100, ID27_DR_k125, ID27_DR_k150, ID27_DR_k200, ID27_DR_k250, ID27_DR_k300, ID27_DR_k400, ID27_DR_k500};
        //set to Enable ComboBox
        JComboBox[] jComboBoxes = new JComboBox[]{ ID2_type, ID3_symmetry };
        //click enable/disable
        for(JButton jButton : jButtons) {
            // Stop is always the inverse of the other controls, so it can be pressed only while
            // the rest are locked.
            if(jButton != stopButton) {
                jButton.setEnabled(enable);
            }
            else {
                jButton.setEnabled(!enable);
            }
        }
        for(JMenuItem items : jMenuItems) {
            if(items != stopMenuItem) {
                items.setEnabled(enable);
            }
            else {
                items.setEnabled(!enable);
            }
        }

        // Text fields become read-only rather than disabled, so their values stay readable and
        // copyable during a run.
        for(JTextField field : jTextFields) {
            field.setEditable(enable);
        }
        for(JComboBox jComboBox : jComboBoxes) {
            jComboBox.setEnabled(enable);
        }

        //Set Calculate for ilumination box to enable/disenable
        IlumQuestion.setEnabled(enable);
        //Set luminous intensity for LDT box
        IluminationForLDT.setEnabled(enable);
        //Set Flux calculation
        CalculateFlux.setEnabled(enable);

    }

    /**
     * Text is appended, never replaced, so callers put "\n" at the front of each message to start
     * a new line.
     */
    public void show(String text) {
        measurementScreenArea.append(text);
    }

    public void clean() {
        measurementScreenArea.setText("");
    }

    public boolean getIlumQuestion() {
        return IlumQuestion.isSelected();
    }

    public boolean getIluminationForLDT() { return IluminationForLDT.isSelected(); }

    public boolean getCalculateFlux() { return CalculateFlux.isSelected(); }

    public String getID1_manufacturer() {
        return ID1_manufacturer.getText();
    }

    /**
     * This type is reported one-based, for example the second item gives "2". The stored property
     * uses the zero-based index instead.
     */
    public String getID2_type() {
        return String.valueOf(ID2_type.getSelectedIndex()+1);
    }

    /**
     * This symmetry is reported zero-based, for example "Vertical Symetry" gives "1".
     */
    public String getID3_symmetry() {
        return String.valueOf(ID3_symmetry.getSelectedIndex());
    }

    public String getID5_Dc() {
        return ID5_Dc.getText();
    }

    public String getID7_Dg() {
        return ID7_Dg.getText();
    }

    public String getID8_measurementNumber() {
        return ID8_measurementNumber.getText();
    }

    public String getID9_luminaireName() {
        return ID9_luminaireName.getText();
    }

    public String getID10_luminaireNumber() {
        return ID10_luminaireNumber.getText();
    }

    public String getID11_fileName() {
        return ID11_fileName.getText();
    }

    public String getID12_dateName() {
        return ID12_dateName.getText();
    }

    public String getID13_luminaireLength() {
        return ID13_luminaireLength.getText();
    }

    public String getID14_luminaireWidth() {
        return ID14_luminaireWidth.getText();
    }

    public String getID15_luminaireHeight() {
        return ID15_luminaireHeight.getText();
    }

    public String getID16_luminaireArea() {
        return ID16_luminaireArea.getText();
    }

    public String getID17_widthLuminaireArea() {
        return ID17_widthLuminaireArea.getText();
    }

    public String getID18_heightLiminaireAreaC0() {
        return ID18_heightLiminaireAreaC0.getText();
    }

    public String getID19_heightLiminaireAreaC90() {
        return ID19_heightLiminaireAreaC90.getText();
    }

    public String getID20_heightLiminaireAreaC180() {
        return ID20_heightLiminaireAreaC180.getText();
    }

    public String getID21_heightLiminaireAreaC270() {
        return ID21_heightLiminaireAreaC270.getText();
    }

    public String getID22_DFF() {
        return ID22_DFF.getText();
    }

    public String getID23_LORL() {
        return ID23_LORL.getText();
    }

    public String getID24_conversionFactor() {
        return ID24_conversionFactor.getText();
    }

    public String getID25_tiltLuinaire() {
        return ID25_tiltLuinaire.getText();
    }

    /**
     * The lamp list is static, so it is shared by every Window and survives as long as the class
     * is loaded. Callers get the live list, not a copy.
     */
    public static ArrayList<LampsSets> getID26_lamps() { return ID26_lamps; }

    public String getDistanceValue() {
        return distance.getText();
    }


    public String getID27_DR_k060() {
        return ID27_DR_k060.getText();
    }

    public String getID27_DR_k080() {
        return ID27_DR_k080.getText();
    }

    public String getID27_DR_k100() {
        return ID27_DR_k100.getText();
    }

    public String getID27_DR_k125() {
        return ID27_DR_k125.getText();
    }

    public String getID27_DR_k150() {
        return ID27_DR_k150.getText();
    }

    public String getID27_DR_k200() {
        return ID27_DR_k200.getText();
    }

    public String getID27_DR_k250() {
        return ID27_DR_k250.getText();
    }

    public String getID27_DR_k300() {
        return ID27_DR_k300.getText();
    }

    public String getID27_DR_k400() {
        return ID27_DR_k400.getText();
    }

    public String getID27_DR_k500(){
        return ID27_DR_k500.getText();
    }

    // LISTENERS
    //Graphic Interface - close the window program
    private class closeProgram implements  WindowListener, ActionListener {

        @Override
        public void windowOpened(WindowEvent e) {

        }

        @Override
        public void windowClosing(WindowEvent e) {
            String[] options = {"YES", "NO"};
            // The default button is NO, so pressing Enter or closing the dialog keeps the program
            // open. Only an explicit YES reaches exit.
            int choice = JOptionPane.showOptionDialog(
                    Window.this
                    ,"Are you sure you want to quit GUI program?"
                    ,"Attention"
                    , JOptionPane.YES_NO_OPTION
                    , JOptionPane.QUESTION_MESSAGE,
                    null
                    , options
                    , options[1]
            );
            if(choice == JOptionPane.YES_OPTION) {
                // Only when a run was started is the thread stopped and joined, so it can finish
                // its current work before the JVM ends. An interrupt during the join is printed
                // and exit still follows.
                if(measurementProcessOnQuestion) {
                    mThread.stopMeasurement();
                    try {
                        mThread.join();
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    // Exit happens only after the join returns, so a thread that never stops keeps
                    // the program open.
                    System.exit(0);
                }
                else {
                    System.exit(0);
                }
            }
        }

        @Override
        public void windowClosed(WindowEvent e) {

        }

        @Override
        public void windowIconified(WindowEvent e) {

        }

        @Override
        public void windowDeiconified(WindowEvent e) {

        }

        @Override
        public void windowActivated(WindowEvent e) {

        }

        @Override
        public void windowDeactivated(WindowEvent e) {

        }

        @Override
        public void actionPerformed(ActionEvent e) {

        }
    }
    //Start button
    private class startListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // An empty lamp list is seeded with one set built from the stored properties, so a run
            // always has at least one lamp set even if the user never pressed Add Lamp Set.
            if(ID26_lamps.size() < 1) {
                LampsSets lampsSet = null;
                try {
                    lampsSet = new LampsSets(properties.get_Property("ID26a_numberOfLamp"),
                            properties.get_Property("ID26b_typeOfLamp"),
                            properties.get_Property("ID26c_fluxOfLamp"),
                            properties.get_Property("ID26d_ColorTemperatureOfLamp"),
                            properties.get_Property("ID26e_colorRenderingIndex"),
                            properties.get_Property("ID26f_allPowerSupply"));
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                // If building the set threw, lampsSet is still null here and that null is added to
                // the list anyway.
                ID26_lamps.add(lampsSet);
            }
            try {
                // Nothing starts unless the configured save path exists. If it is missing, this
                // method does nothing visible: no message, no thread, and the step factors are not
                // read.
                if(Files.exists(Paths.get(properties.get_Property("File Path")))) {
                    // Intensity needs a distance, so the thread may start only when the box is
                    // unticked or the distance field holds text. Any non-empty text counts, since
                    // it is not parsed here.
                    if (IlumQuestion.isSelected() && distance.getText().equalsIgnoreCase("") != true) { //if distance is not empty and illumination box is checked
                            try {
                                // The port chosen in the list has to be selectable again before
                                // the thread is built. With nothing selected, getSelectedValue
                                // gives null and that is what is passed on.
                                if (serial.SelectPort(UsbList.getSelectedValue())) {
                                    mThread = new ThreadM(Window.this, answear, serial, properties);
                                    mThread.startThread();
                                    // This flag is what makes both close paths stop and join the
                                    // thread before exiting, so it must be set only after
                                    // startThread succeeds.
                                    measurementProcessOnQuestion = true;
                                } else {
                                    show("\nCan not START the Thread due to incorrect USB connection");
                                }
                            } catch (Exception exception) {
                                JOptionPane.showMessageDialog(Window.this, "Can not start the measurement process");
                            }
                    } else if (IlumQuestion.isSelected() == false) { //if the luminance box is not selected
                            try {
                                if (serial.SelectPort(UsbList.getSelectedValue())) {
                                    mThread = new ThreadM(Window.this, answear, serial, properties);
                                    mThread.startThread();
                                    measurementProcessOnQuestion = true;
                                } else {
                                    show("\nCan not START the Thread due to incorrect USB connection");
                                }
                            } catch (Exception exception) {
                                JOptionPane.showMessageDialog(Window.this, "Can not start the measurement process");
                            }
                    } else { // if illumination box is checked and distance is empty
                        JOptionPane.showMessageDialog(Window.this, "Add the Distance value, or unselect the Luminance box");
                    }
                    //Multiplication factor
                    try {
                        // These static factors are set after the thread is started, so the thread
                        // may read them before they hold this run's values. If parsing fails, both
                        // keep their previous values. An empty or non-numeric field throws and is
                        // only printed.
                        factor = Integer.valueOf(ID5_Dc.getText());
                        gammaFactor = Integer.valueOf(ID7_Dg.getText());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                    // A failure reading the File Path property reports a bare error with no parent
                    // window.
                    JOptionPane.showMessageDialog(null, "ERROR");
            }
        }
    }

    //Stop button
    private class stopListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // A stop before any start is a no-op. The thread is asked to stop but not joined, so it
            // may still be running when this returns; the flag stays, so a later close waits for it.
            if (mThread != null) {
                mThread.stopMeasurement();
                show("\nMeasuremant will be STOP!");
            }
        }
    }

    //Save button - store the values into the property file
    private class saveListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {

            try {
                //actual information about the measurement
                properties.set_Property("ID1_manufacturer", ID1_manufacturer.getText()); //Text
                // The combo boxes are stored by their zero-based index, not by the item text.
                properties.set_Property("ID2_type", String.valueOf(ID2_type.getSelectedIndex())); //Combo Box
                properties.set_Property("ID3_symmetry", String.valueOf(ID3_symmetry.getSelectedIndex())); // Combo Box
                properties.set_Property("ID5_Dc",ID5_Dc.getText()); // Text
                properties.set_Property("ID7_Dg",ID7_Dg.getText()); // Text
                properties.set_Property("ID8_measurementNumber",ID8_measurementNumber.getText()); // Text
                properties.set_Property("ID9_luminaireName",ID9_luminaireName.getText()); // Text
                properties.set_Property("ID10_luminaireNumber", ID10_luminaireNumber.getText()); // Text
                properties.set_Property("ID11_fileName", ID11_fileName.getText()); // Text
                properties.set_Property("ID12_dateName",ID12_dateName.getText()); // Text
                properties.set_Property("ID13_luminaireLength", ID13_luminaireLength.getText()); // Text
                properties.set_Property("ID14_luminaireWidth", ID14_luminaireWidth.getText()); // Text
                properties.set_Property("ID15_luminaireHeight", ID15_luminaireHeight.getText()); // Text
                properties.set_Property("ID16_luminaireArea", ID16_luminaireArea.getText()); // Text
                properties.set_Property("ID17_widthLuminaireArea", ID17_widthLuminaireArea.getText()); // Text
                properties.set_Property("ID18_heightLiminaireAreaC0", ID18_heightLiminaireAreaC0.getText()); // Text
                properties.set_Property("ID19_heightLiminaireAreaC90", ID19_heightLiminaireAreaC90.getText()); // Text
                properties.set_Property("ID20_heightLiminaireAreaC180", ID20_heightLiminaireAreaC180.getText()); // Text
                properties.set_Property("ID21_heightLiminaireAreaC270", ID21_heightLiminaireAreaC270.getText()); // Text
                properties.set_Property("ID22_DFF", ID22_DFF.getText()); // Text
                properties.set_Property("ID23_LORL", ID23_LORL.getText()); // Text
                properties.set_Property("ID24_conversionFactor", ID24_conversionFactor.getText()); // Text
                properties.set_Property("ID25_tiltLuinaire", ID25_tiltLuinaire.getText()); // Text
                properties.set_Property("ID26a_numberOfLamp", ID26a_numberOfLamp.getText()); // Text
                properties.set_Property("ID26b_typeOfLamp", ID26b_typeOfLamp.getText()); // Text
                properties.set_Property("ID26c_fluxOfLamp", ID26c_fluxOfLamp.getText()); // Text
                properties.set_Property("ID26d_ColorTemperatureOfLamp", ID26d_ColorTemperatureOfLamp.getText()); // Text
                properties.set_Property("ID26e_colorRenderingIndex", ID26e_colorRenderingIndex.getText()); // Text
                properties.set_Property("ID26f_allPowerSupply", ID26f_allPowerSupply.getText()); // Text
                properties.set_Property("ID27_DR_k060", ID27_DR_k060.getText()); // Text
                properties.set_Property("ID27_DR_k080", ID27_DR_k080.getText()); // Text
                properties.set_Property("ID27_DR_k100", ID27_DR_k100.getText()); // Text
                properties.set_Property("ID27_DR_k125", ID27_DR_k125.getText()); // Text
                properties.set_Property("ID27_DR_k150", ID27_DR_k150.getText()); // Text
                properties.set_Property("ID27_DR_k200", ID27_DR_k200.getText()); // Text
                properties.set_Property("ID27_DR_k250", ID27_DR_k250.getText()); // Text
                properties.set_Property("ID27_DR_k300", ID27_DR_k300.getText()); // Text
                properties.set_Property("ID27_DR_k400", ID27_DR_k400.getText()); // Text
                properties.set_Property("ID27_DR_k500", ID27_DR_k500.getText()); // Text

                // Saving stores the port selected in the list.
                if (UsbList.isSelectionEmpty() != true) { //the USB is not empty
                    properties.set_Property("USBport", UsbList.getSelectedValue());
                } else {
                    show("\nCan not store the USB ... probably it is not connected");
                }
            } catch (IOException ex) {
                // Any failing set_Property aborts the rest of the save, so fields after it are not
                // written.
                JOptionPane.showMessageDialog(Window.this, "Can not save the values to Property file!\n");
            }
        }
    }
    //Info dialog
    private class infoListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // This only shows a fixed message, with no effect on state.
            JOptionPane.showMessageDialog(Window.this, "Dear User, welcome in the User Interface Program (GUI - Goniofotometer).\nThese program was developed as a part of the master thesis, on University of Technology in Brno.\nForm more information please contact the developer Bc. Jan Novak.");
        }
    }
    //restore the values from property file
    private class restoreListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // undoProperties runs first, so every field below is refilled from the reverted
                // property values.
                properties.undoProperties();
                ID1_manufacturer.setText(properties.get_Property("ID1_manufacturer"));
                // Both combo properties are forced to "0" and both boxes show their first item.
                properties.set_Property("ID2_type", "0"); //Combo Box
                ID2_type.setSelectedIndex(0);
                properties.set_Property("ID3_symmetry", "0"); // Combo Box
                ID3_symmetry.setSelectedIndex(0);
                ID5_Dc.setText(properties.get_Property("ID5_Dc"));
                ID7_Dg.setText(properties.get_Property("ID7_Dg"));
                ID8_measurementNumber.setText(properties.get_Property("ID8_measurementNumber"));
                ID9_luminaireName.setText(properties.get_Property("ID9_luminaireName"));
                ID10_luminaireNumber.setText(properties.get_Property("ID10_luminaireNumber"));
                ID11_fileName.setText(properties.get_Property("ID11_fileName"));
                ID12_dateName.setText(properties.get_Property("ID12_dateName"));
                ID13_luminaireLength.setText(properties.get_Property("ID13_luminaireLength"));
                ID14_luminaireWidth.setText(properties.get_Property("ID14_luminaireWidth"));
                ID15_luminaireHeight.setText(properties.get_Property("ID15_luminaireHeight"));
                ID16_luminaireArea.setText(properties.get_Property("ID16_luminaireArea"));
                ID17_widthLuminaireArea.setText(properties.get_Property("ID17_widthLuminaireArea"));
                ID18_heightLiminaireAreaC0.setText(properties.get_Property("ID18_heightLiminaireAreaC0"));
                ID19_heightLiminaireAreaC90.setText(properties.get_Property("ID19_heightLiminaireAreaC90"));
                ID20_heightLiminaireAreaC180.setText(properties.get_Property("ID20_heightLiminaireAreaC180"));
                ID21_heightLiminaireAreaC270.setText(properties.get_Property("ID21_heightLiminaireAreaC270"));
                ID22_DFF.setText(properties.get_Property("ID22_DFF"));
                ID23_LORL.setText(properties.get_Property("ID23_LORL"));
                ID24_conversionFactor.setText(properties.get_Property("ID24_conversionFactor"));
                ID25_tiltLuinaire.setText(properties.get_Property("ID25_tiltLuinaire"));
                ID27_DR_k060.setText(properties.get_Property("ID27_DR_k060"));
                ID27_DR_k080.setText(properties.get_Property("ID27_DR_k080"));
                ID27_DR_k100.setText(properties.get_Property("ID27_DR_k100"));
                ID27_DR_k125.setText(properties.get_Property("ID27_DR_k125"));
                ID27_DR_k150.setText(properties.get_Property("ID27_DR_k150"));
                ID27_DR_k200.setText(properties.get_Property("ID27_DR_k200"));
                ID27_DR_k250.setText(properties.get_Property("ID27_DR_k250"));
                ID27_DR_k300.setText(properties.get_Property("ID27_DR_k300"));
                ID27_DR_k400.setText(properties.get_Property("ID27_DR_k400"));
                ID27_DR_k500.setText(properties.get_Property("ID27_DR_k500"));
                ID26a_numberOfLamp.setText(properties.get_Property("ID26a_numberOfLamp"));
                ID26b_typeOfLamp.setText(properties.get_Property("ID26b_typeOfLamp"));
                ID26c_fluxOfLamp.setText(properties.get_Property("ID26c_fluxOfLamp"));
                ID26d_ColorTemperatureOfLamp.setText(properties.get_Property("ID26d_ColorTemperatureOfLamp"));
                ID26e_colorRenderingIndex.setText(properties.get_Property("ID26e_colorRenderingIndex"));
                ID26f_allPowerSupply.setText(properties.get_Property("ID26f_allPowerSupply"));

            } catch (IOException ex) {
                // A failure partway through leaves the fields filled up to that point and the rest
                // unchanged.
                JOptionPane.showMessageDialog(Window.this, "Can not restore the values from Property file!\n");
            }
        }
    }
    //Opening graph results
    private class resultGraphsListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            GraphsWindow graphWindow = null;
            try {
                // Ticking both the LDT intensity and flux boxes blocks opening the graph window.
                // Each box alone is allowed.
                if(getIluminationForLDT() && getCalculateFlux()) {
                    JOptionPane.showMessageDialog(Window.this, "Can not create graph due to incorrect lux selection!");
                }
                else {
                    // The window is passed twice, once as parent and once as a data source for the
                    // getters.
                    graphWindow = new GraphsWindow(Window.this,Window.this);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (graphWindow != null) {
                graphWindow.setVisible(true);
            }
        }
    }
    //Opening table results
    private class resultTableListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            TableWindow tableWindow = null;
            try {
                // The same rule as for graphs applies here: both LDT boxes together block the
                // table.
                if(getIluminationForLDT() && getCalculateFlux()) {
                    JOptionPane.showMessageDialog(Window.this, "Can not create table due to incorrect lux selection!");
                }
                else {
                    tableWindow = new TableWindow(Window.this,Window.this);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (tableWindow != null) {
                tableWindow.setVisible(true);
            }
        }
    }
    //close program
    private class closeListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            String[] options = {"YES", "NO"};
            int choice = JOptionPane.showOptionDialog(
                    Window.this
                    ,"Are you sure you want to quit GUI program?"
                    ,"Attention"
                    , JOptionPane.YES_NO_OPTION
                    , JOptionPane.QUESTION_MESSAGE,
                    null
                    , options
                    , options[1]
            );
            if(choice == JOptionPane.YES_OPTION) {
                if(measurementProcessOnQuestion) {
                    // The menu and button exit stops and joins the thread just like the window
                    // close, and it also logs the stop message.
                    mThread.stopMeasurement();
                    show("\nMeasurement will be STOP!");
                    try {
                        mThread.join();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    System.exit(0);
                }
                else {
                    System.exit(0);
                }
            }
        }
    }
    //set the path for saving data
    private class pathMenuItem implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            jFileChooser = new JFileChooser();
            try {
                // The chooser opens at the saved path. Both files and directories can be picked,
                // and whichever is chosen becomes the new File Path.
                jFileChooser.setCurrentDirectory(new File(properties.get_Property("File Path")));
                jFileChooser.setDialogTitle("Choose a Path where you wish to save measure file!");
                jFileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                int state = jFileChooser.showOpenDialog(Window.this);
                // Only a confirmed choice is stored. Cancel leaves the old path in place.
                if (state == JFileChooser.APPROVE_OPTION) {
                    File selectedFile = jFileChooser.getSelectedFile();
                    String fileStringPath = selectedFile.getPath();
                    properties.set_Property("File Path", fileStringPath);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    //Refresh USB ports
    private class refreshMenuItem implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean flag = false; //define flag
            serial.getPorts();
            USBports = serial.usbCommPortDescriptions();
            // Port descriptions are compared index by index against the current list. Once a
            // mismatch is seen, the flag stays true, so the old entries from there on are dropped
            // and every later port is appended in their place.
            if(USBports.size() != 0 && USBports != null) {
                for(int i = 0; i < USBports.size(); i++) {
                    //Check is is not empty
                    if(UsbElements.isEmpty() != true) {
                        // A port past the end of the old list counts as new.
                        if(i >= UsbElements.size() || UsbElements.get(i).equals(USBports.get(i)) == false) {
                            flag = true; //it is not equal elements!
                        }
                        if(flag) {
                            //Add the new element and select it
                            UsbElements.setSize(i);
                            UsbElements.addElement(USBports.get(i));
                            UsbList.setSelectedIndex(i); //select the port
                        }
                    }
                    else {
                        //Add all new elements
                        UsbElements.addElement(USBports.get(i));
                        UsbList.setSelectedIndex(i); //select the port
                    }
                }
                // Ports that are gone leave the list.
                UsbElements.setSize(USBports.size());
            }
            else {
                // An empty port scan clears the whole list, so no port can be chosen until a later
                // refresh finds one.
                UsbElements.clear();
            }
        }
    }
    //ADD LAMP PARAMETERS
    private class addSet implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
                // Text is taken exactly as typed, with no parsing or checks, so empty fields
                // produce a set with empty values.
                LampsSets lampsSet = new LampsSets(ID26a_numberOfLamp.getText(),
                        ID26b_typeOfLamp.getText(),
                        ID26c_fluxOfLamp.getText(),
                        ID26d_ColorTemperatureOfLamp.getText(),
                        ID26e_colorRenderingIndex.getText(),
                        ID26f_allPowerSupply.getText());
                ID26_lamps.add(lampsSet);
        }

    }
    //DELETE ONE ITEM FROM THE GUI
    private class deleteSet implements ActionListener{
        @Override
        public void actionPerformed(ActionEvent e) {
            if (!ID26_lamps.isEmpty()) {
                // The most recently added set is removed. Pressing this on an empty list does
                // nothing.
                ID26_lamps.remove(ID26_lamps.size() - 1);
            }
        }
    }
    //DELETE ALL ITEMS FROM THE GUI
    private class deleteAll implements ActionListener{
        @Override
        public void actionPerformed(ActionEvent e) {
            // Clearing the list means the next start will again seed one set from the stored
            // properties.
            ID26_lamps.clear();
        }
    }
}
