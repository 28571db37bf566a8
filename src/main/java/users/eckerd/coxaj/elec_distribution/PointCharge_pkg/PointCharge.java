package users.eckerd.coxaj.elec_distribution.PointCharge_pkg;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class PointCharge extends Model { 

    /**
     * Constructor PointCharge
     */
    public PointCharge() {
        this(null,null,null,null,null,false);
    }

    /**
     * Constructor PointCharge
     */
    public PointCharge(String[] args) {
        this(null,null,null,null,args,true);
    }

    /**
     * Constructor PointCharge
     */
    public PointCharge(String mainFrameTitle,java.awt.Frame parent,java.net.URL _codebase,LauncherApplet _applet,String[] args,boolean initVis) {
        __theArguments = args;
        __theApplet = _applet;
        // Choose the decimal separator, regadless of the computer LOCALE
        java.text.NumberFormat form = java.text.NumberFormat.getInstance();
        if(form instanceof java.text.DecimalFormat) {
            java.text.DecimalFormatSymbols sym = ((java.text.DecimalFormat) form).getDecimalFormatSymbols();
            sym.setDecimalSeparator('.');
        }
        _simulation = new PointChargeSimulation(this,mainFrameTitle,parent,_codebase,initVis);
        _view = (PointChargeView) _simulation.getView();
        _simulation.processArguments(args);
    }

    // ------------------------------------------
    // Global view and simulation
    // ------------------------------------------

    /**
     * Gets the simulation object
     * @return Simulation
     */
    public Simulation _getSimulation() {
        return _simulation;
    }
    public PointChargeSimulation _simulation = null;

    /**
     * Gets the main view object
     * @return View
     */
    public View _getView() {
        return _view;
    }
    public PointChargeView _view = null;

    /**
     * Model reference
     */
    public PointCharge _model = this; //$NON-NLS-1$

    // ------------------------------------------
    // Variables
    // ------------------------------------------

    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public double q = 1.0;
    public double size = 1.0;
    public double xmin = -size;
    public double xmax = size;
    public double ymin = -size;
    public double ymax = size;
    public int nx = 20;
    public int ny = 20;
    public double[][] xField;
    public double[][] yField;
    public double[][] elecField;
    public String fieldValue = "0";
    public double xDetector = 0.5;
    public double yDetector = 0.0;
    public double xSizeArrow = 1.0;
    public double ySizeArrow = 0.0;
    public boolean collectData = false;
    public double[] magRow;

    /**
     * Installs the full data tool
     */
    static {
        ToolForData.setTool(new ToolForDataFull());
    }

    // ------------------------------------------
    // Model variable and parameter pages
    // ------------------------------------------

    private boolean _isEnabled_initialization1 = true; // Init Page
    private boolean _isEnabled_constraints1 = true; // FixRel Page

    /**
     * Enable/disable model variable/parameter pages
     * @param pageName String, it can be: Init Page, FixRel Page
     * @param enable boolean
     */
    public void _setPageEnabled(String pageName,boolean enable) {
        boolean found = false;
        if("Init Page".equals(pageName)) {
            _isEnabled_initialization1 = enable;
            found = true;
        }
        if("FixRel Page".equals(pageName)) {
            _isEnabled_constraints1 = enable;
            found = true;
        }
        if(!found) {
            System.out.println("_setPageEnabled() warning. Page not found: "+pageName); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    // ----------------------------------------------------
    // This method is invoked only from the main application
    // ----------------------------------------------------

    /**
     * The main method for this application
     * @param _arguments String[]
     */
    public static void main(String[] _arguments) {
        _common_initialization(_arguments);
        new PointCharge(_arguments);
    }

    public static void _common_initialization(String[] _arguments) {
        // Initialization
        String lookAndFeel = null;
        boolean decorateWindows = true;
        if(_arguments!=null) {
            for(int i=0; i<_arguments.length; i++) {
                if(_arguments[i].equals("-_lookAndFeel") && i+1<_arguments.length) lookAndFeel = _arguments[++i];
                else if(_arguments[i].equals("-_decorateWindows")) decorateWindows = true;
                else if(_arguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
            }
        }
        if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
        ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/"); //$NON-NLS-1$
        boolean underEjs = false;
        try {
            if(System.getProperty("osp_ejs")!=null) { //$NON-NLS-1$
                Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); //$NON-NLS-1$
                underEjs = true;
            }
        }
        catch(Exception exc) {
            underEjs = false;
        }
        try {
            EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
        }
        catch(Exception exc) {}
        if(!underEjs) {
            Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); //$NON-NLS-1$
        }
    }

    // ----------------------------------------------------
    // This method is invoked by JComponent when the model
    // is used as a component
    // ----------------------------------------------------

    /**
     * Retrieves the main panell as a JComponent
     * @param _arguments String[]
     * @param parent JFrame
     * @return  JComponent
     */
    public static JComponent getModelPane(String[] _arguments,JFrame parent) {
        _common_initialization(_arguments);
        PointCharge _model = new PointCharge("mainFrame",parent,null,null,_arguments,true); //$NON-NLS-1$
        return (JComponent)_model._getView().getComponent("mainFrame"); //$NON-NLS-1$
    }

    // ------------------------------------------
    // Information methods
    // ------------------------------------------

    /**
     * Returns the preferred number of steps per display
     * @return int
     */
    public int _getPreferredStepsPerDisplay() { // you may change this value
        return 1;
    }

    /**
     * Gets the Ejs model name
     * @return String
     */
    public static String _getEjsModel() {
        return "/users/eckerd/coxaj/elec_distribution/PointCharge.xml"; //$NON-NLS-1$
    }

    /**
     * Gets the Ejs model directory path
     * @return String
     */
    public static String _getModelDirectory() {
        return "users/eckerd/coxaj/elec_distribution/"; //$NON-NLS-1$
    }

    /**
     * Gets the Ejs applet dimension
     * @return Dimension
     */
    public static java.awt.Dimension _getEjsAppletDimension() {
        return new java.awt.Dimension(472,524);
    }

    /**
     * Gets the resource set
     * @return Set<String>
     */
    public static java.util.Set<String> _getEjsResources() {
        java.util.Set<String> _resources = new java.util.HashSet<String>();
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/circle.gif"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/PointCharge.html"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/circle.gif"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/ejsPage.css"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/ElectricFieldLessonPlan.doc"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/ElectricFieldStudentWorksheet.doc"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/ElectricFieldStudentWorksheet.pdf"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/PointCharge.html"); //$NON-NLS-1$
        _resources.add("/users/eckerd/coxaj/elec_distribution/PointChargeWrong/pointCharge.jpg"); //$NON-NLS-1$
        return _resources;
    }

    // ------------------------------------------
    // Simulation control methods
    // ------------------------------------------

    /**
     * Resets the main values
     */
    public void _resetModel() {
        _isEnabled_initialization1 = true; // Init Page
        _isEnabled_constraints1 = true; // FixRel Page
        q = 1.0;
        size = 1.0;
        xmin = -size;
        xmax = size;
        ymin = -size;
        ymax = size;
        nx = 20;
        ny = 20;
        xField = new double[nx][ny];
        yField = new double[nx][ny];
        elecField = new double[nx][ny];
        fieldValue = "0";
        xDetector = 0.5;
        yDetector = 0.0;
        xSizeArrow = 1.0;
        ySizeArrow = 0.0;
        collectData = false;
        magRow = new double[4];
    }

    /**
     * Sets the initial state of the model
     */
    public void _initializeModel() {
        if(_isEnabled_initialization1) _initialization1();
    }

    /**
     * Resets the external applications
     */
    public void _resetSolvers() {
        _external.resetIC();
    }

    // ------------------------------------------
    // Step / Update / Model Free Memory Calls
    // ------------------------------------------

    public void _stepModel() {
    }

    public void _updateModel() {
        if(_isEnabled_constraints1) _constraints1();
    }

    public void _freeMemory() { // simulation is stopped and the memory must be cleared
        xField = null;
        yField = null;
        elecField = null;
        magRow = null;
        System.gc(); // garbage collector
    }

    // ------------------------------------------
    // External interface Methods
    // ------------------------------------------

    public String _externalInitCommand(String command) { // command to be executed after jar files are loaded
        return null;
    }

    public void _externalSetValues(boolean evenUninitialized,ExternalApp externalApp) {
    }

    public void _externalGetValues(boolean evenUninitialized,ExternalApp externalApp) {
    }

    // --------------------------------------------
    // Methods for every model variable/calculation
    // --------------------------------------------

    /** 
     * Perform the initialization
     */

    public void _initialization1() {
        computeField();
    }

    /** 
     * Perform the updates
     */

    public void _constraints1() {
        double[] E = getE(xDetector,yDetector);
        if(E[2]>0) {
            xSizeArrow = E[0]/E[2];
            ySizeArrow = E[1]/E[2];
        }
        else {
            xSizeArrow = 0.0;
            ySizeArrow = 0.0;
        }
        fieldValue = " E="+_view.format(getE(xDetector,yDetector)[2],"0.00");
    }

    public void computeField() {
        for(int i = 0; i<nx; i++) {
            double x = _view.vectorField2D.indexToX(i);
            for(int j = 0; j<ny; j++) {
                double y = _view.vectorField2D.indexToY(j);
                double[] E = getE(x,y);
                xField[i][j] = E[0];
                yField[i][j] = E[1];
                elecField[i][j] = E[2];
            }
        }
    }

    public double[] getE(double x,double y) {
        double[] result = new double[4];
        double r = x*x+y*y;
        double rlen = Math.sqrt(r);
        double r3 = r*rlen;
        if(r==0) {
            result[0] = 0.0;
            result[1] = 0.0;
        }
        else {
            result[0] = q*x/r3;
            result[1] = q*y/r3;
        }
        result[2] = Math.sqrt(result[0]*result[0]+result[1]*result[1]);
        return result;
    }

    public void recordData() {
        collectData = false;
        magRow[0] = xDetector;
        magRow[1] = yDetector;
        double rDetector = Math.sqrt(xDetector*xDetector+yDetector*yDetector);
        magRow[2] = rDetector;
        magRow[3] = getE(xDetector,yDetector)[2];
        _view.xytrail.addPoint(xDetector,rDetector);
        _view.Etrail.addPoint(rDetector,getE(xDetector,yDetector)[2]);
        collectData = true;
    }

    public double _method_for_vectorFieldPlottingPanel_minimumX() { // called by: vectorFieldPlottingPanel.minimumX
        return -size;
    }

    public double _method_for_vectorFieldPlottingPanel_minimumY() { // called by: vectorFieldPlottingPanel.minimumY
        return -size;
    }

    public void _method_for_chargeSlider_dragaction() { // called by: chargeSlider.dragaction
        computeField();

    }

    public void _method_for_chargeField_action() { // called by: chargeField.action
        q = Math.max(q,0.0);

        computeField();

    }

    public void _method_for_resetButton_action() { // called by: resetButton.action
        _model._reset();
    }

    public void _method_for_pdfButton_action() { // called by: pdfButton.action
        _view.showDocument("./PointChargeWrong/ElectricFieldStudentWorksheet.pdf"); //$NON-NLS-1$

    }

    public String[] _method_for_dataTable_columnNames() { // called by: dataTable.columnNames
        return new String[] {"#","x","y","r","E"};
    }

    public void _method_for_recordDataButton_actionOff() { // called by: recordDataButton.actionOff
        recordData();

    }

    public void _method_for_dataToolButton_action() { // called by: dataToolButton.action
        _tools.showDataTool(_view.Etrail);
    }

    public void _method_for_clearButton_action() { // called by: clearButton.action
        _view.clearData();
    }

} // End of class PointCharge
