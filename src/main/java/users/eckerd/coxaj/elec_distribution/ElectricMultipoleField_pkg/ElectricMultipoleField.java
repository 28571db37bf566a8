/*
 * Holds the state and physics of an electrostatic multipole demo: one, two or four point charges
 * near the origin, whose field and potential are sampled on a 20 by 20 grid and at a draggable
 * detector point. The constructor builds an ElectricMultipoleFieldSimulation, which wires the view
 * and resets the model. _resetModel restores defaults and allocates the grids, _initializeModel
 * fills them through computeField, and each _updateModel recomputes the detector readout in
 * _constraints1. Both the grid and the detector go through getE, which returns Ex, Ey, |E| and V
 * in one array. The _method_for_ handlers are view callbacks that change pole or q and then
 * recompute the grid, or manage the recorded data.
 */
package users.eckerd.coxaj.elec_distribution.ElectricMultipoleField_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;

public class ElectricMultipoleField extends Model {
	public static String _getEjsModel () {
		return "/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField.xml";
	}
	public static String _getModelDirectory () {
		return "users/eckerd/coxaj/elec_distribution/";
	}
	public static Dimension _getEjsAppletDimension () { return new Dimension(472,556); }
	public static Set<String> _getEjsResources () { 
		Set<String> set = new HashSet<String>();
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/circle.gif");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleField.html");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/circle.gif");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/Copy of ElectricMultipoleField.html");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/CoulombPendulumLessonPlan.doc");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/dipole_field.jpg");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ejsPage.css");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/electricDipole.jpg");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/electricMultipole.jpg");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleField.html");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleLessonPlan.doc");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleStudentWorksheet.doc");
		set.add("/users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleStudentWorksheet.pdf");
		return set;
	}
  /**
   * Parses launcher flags before any model exists: "-_lookAndFeel" consumes the following argument
   * as the look-and-feel name, and the decorate flags only take effect when a look-and-feel name
   * was given.
   */
  public static void _common_initialization (String[] args) {
    String lookAndFeel=null;
    boolean _lookandfeel_decorated=true;
    if(args!=null) for(int _lookandfeel_i=0; _lookandfeel_i<args.length; _lookandfeel_i++)
     { if(args[_lookandfeel_i].equals("-_lookAndFeel") && _lookandfeel_i+1<args.length) { _lookandfeel_i++; lookAndFeel=args[_lookandfeel_i];}
       else if(args[_lookandfeel_i].equals("-_decorateWindows")) { _lookandfeel_decorated=true;}
       else if(args[_lookandfeel_i].equals("-_doNotDecorateWindows")) { _lookandfeel_decorated=false;}
     }
    if(lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_lookandfeel_decorated,lookAndFeel);
    // resources may be anywhere below this path
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/");
    boolean _under_ejs=false;
    try { if(System.getProperty("osp_ejs")!=null) { org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); _under_ejs=true;} }
    catch(Exception e) { _under_ejs=false; }
    // A missing or unparsable "screen" property throws inside the try and is ignored, leaving the
    // default screen.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")) );} catch(Exception e) {}
    if(!_under_ejs) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }
  public static void main (String[] args) {
    _common_initialization(args);
    new ElectricMultipoleField(args);
  }
  /**
   * Builds a model whose frame named "mainFrame" is parented to parentFrame, and returns that
   * frame's component so another window can embed it.
   */
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame parentFrame) {
    _common_initialization(args);
    ElectricMultipoleField m=new ElectricMultipoleField("mainFrame",parentFrame,null,null,args,true);
    return (javax.swing.JComponent) m._getView().getComponent("mainFrame");
  }

// Default constructors
	public ElectricMultipoleField () { this (null,null,null,null,null,false); }
	public ElectricMultipoleField (String[] args) {
      this (null,null,null,null,args,true);
  }
  /**
   * All constructors end here. The simulation constructor itself fills _simulation and _view and
   * resets the model, so the grids exist before processArguments runs.
   */
  public ElectricMultipoleField (String _name, Frame customFrame, URL codebase, LauncherApplet _applet, String[] args, boolean creatingView) { 
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new ElectricMultipoleFieldSimulation(this,_name,customFrame,codebase,creatingView);
    _view = (ElectricMultipoleFieldView ) _simulation.getView();
    _simulation.processArguments(args);
  }

// Attributes
	public ElectricMultipoleFieldSimulation _simulation  = null;
	public ElectricMultipoleFieldView _view       = null;
	public ElectricMultipoleField     _model            = this;

// Public accessing methods
  public View _getView () { return _view;}
  public Simulation _getSimulation () { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

// Model lifecycle
	public void _resetModel () {
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		q = 1;
		size = 1;
		xmin = -size;
		xmax = size;
		ymin = -size;
		ymax = size;
		nx = 20;
		ny = 20;
		xField = new double[nx][ny];
		yField = new double[nx][ny];
		elecField = new double[nx][ny];
		potential = new double[nx][ny];
		fieldValue = "0";
		potentialValue = "0";
		xDetector = 0.5;
		yDetector = 0;
		xSizeArrow = 1;
		ySizeArrow = 0;
		showPotential = false;
		collectData = false;
		magRow = new double[3];
		pole = 0;
		tableLabel = "E";
		plotTitle = "Field Vectors";
	}
	public void _initializeModel () {
	// Fills the grids only while "Init Page" is enabled through _setPageEnabled.
	if (_isEnabled_initialization1) _initialization1();

	}
	public void _resetSolvers () {
		_external.resetIC();
	}
	public void _stepModel () {

	}
	public void _updateModel () {

	// The detector readout is refreshed on every update unless "FixRel Page" has been disabled.
	if (_isEnabled_constraints1) _constraints1();
	}
	/**
	 * After this, computeField and recordData need _resetModel to reallocate the grids and magRow
	 * first.
	 */
	public void _freeMemory () {
		xField = null;
		yField = null;
		elecField = null;
		potential = null;
		magRow = null;
		System.gc();
	}
	public String _externalInitCommand(String cmd) { return null; }
	public void _externalSetValues(boolean isInitialization,ExternalApp externalApp) { }
	public void _externalGetValues(boolean isInitialization,ExternalApp externalApp) { }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	public double q = 1;
		public double size = 1;
	/**
	 * These bounds are computed from size once, at construction; _resetModel derives them again
	 * after size is reset.
	 */
	public double xmin = -size;
	public double xmax = size;
	public double ymin = -size;
	public double ymax = size;
	public int nx = 20;
	public int ny = 20;
		/**
		 * Grid samples indexed [x][y] by grid index and filled by computeField: x component, y
		 * component, magnitude and potential.
		 */
		public double[][] xField;
		public double[][] yField;
		public double[][] elecField;
		public double[][] potential;
	public String fieldValue = "0";
	public String potentialValue = "0";
	public double xDetector = 0.5;
	public double yDetector = 0;
	public double xSizeArrow = 1;
	public double ySizeArrow = 0;
	public boolean showPotential = false;
	public boolean collectData = false;
		/**
		 * One table row: detector x, detector y, and either V or |E|, written by recordData.
		 */
		public double[] magRow;
	/**
	 * 0 is monopole, 1 dipole and 2 quadrupole; getE reads it to choose the charge layout.
	 */
	public int pole = 0;
	public String tableLabel = "E";
	public String plotTitle = "Field Vectors";
// Custom code
	static {
	  org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
	}

// Set page enabled methods
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;
	/**
	 * Each known name toggles one flag. Any other name only prints a warning.
	 */
	public void _setPageEnabled(String page,boolean enable) {
		boolean found = false;
		if ("Init Page".equals(page)) { found=true; _isEnabled_initialization1 = enable; }
		if ("FixRel Page".equals(page)) { found=true; _isEnabled_constraints1 = enable; }
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
	}

// Initialization methods
	public void _initialization1 () {
	computeField();
	}

// Fixed Relation methods
	public void _constraints1 () {
	    // Trace with the defaults q=1, monopole and detector at (0.5,0): getE gives Ex=12, Ey=0,
	    // |E|=12 and V=6. The arrow is then the unit vector (1,0). A zero magnitude gives a
	    // zero-length arrow instead of a division by zero.
	    double[] E=getE(xDetector,yDetector);
	    xSizeArrow=E[2]>0 ? E[0]/E[2] : 0;
	    ySizeArrow=E[2]>0 ? E[1]/E[2] : 0;
	    fieldValue=" E="+_view.format(getE(xDetector,yDetector)[2],"0.00");
	    potentialValue=" V="+_view.format(getE(xDetector,yDetector)[3],"0.00");
	}
// Custom methods
	public void computeField() {
	  // Grid indices are mapped to physical coordinates by the view's vectorField2D. The view must
	  // therefore exist, and the arrays must be nx by ny, before this runs.
	  for (int x=0;x<nx;x++) {
	    double xv=_view.vectorField2D.indexToX(x);
	    for (int y=0;y<ny;y++) {
	      double yv=_view.vectorField2D.indexToY(y);
	      double[] E=getE(xv,yv);
	      xField[x][y]=E[0];
	      yField[x][y]=E[1];
	      elecField[x][y]=E[2];
	      potential[x][y]=E[3];
	    }
	  }
	}
	/**
	 * Returns {Ex, Ey, |E|, V} at (xv,yv) by summing point charges of size 3q, whose signs
	 * alternate as (-1)^(i+j).
	 */
	public double[] getE(double xv, double yv) {
	  double[] result=new double[4];
	  // These local nx and ny shadow the grid sizes and count charge columns and rows. Pole 0
	  // gives one charge at the origin. Pole 1 gives a positive charge at y=+0.05 and a negative
	  // one at y=-0.05. Pole 2 gives four charges at (±0.05, ±0.05), with like signs on each
	  // diagonal.
	  int ny=pole>0 ? 2 : 1;
	  int nx=pole>1 ? 2 : 1;
	  for (int i=0;i<nx;i++) {
	    double delX=nx==1 ? xv : xv+(-.05+i*.1);
	    for (int j=0;j<ny;j++) {
	      double delY=ny==1 ? yv : yv+(-.05+j*.1);
	      double chg=3*q*Math.pow(-1,(i+j));
	      double R2=delX*delX+delY*delY;
	      double R=Math.sqrt(R2);
	      double R3=R2*R;
	      if (R2==0) {
	        continue; // a charge adds nothing at its own position
	      } else {
	        result[0]+=chg*delX/R3;
	        result[1]+=chg*delY/R3;
	        result[3]+=chg/R;
	      }
	    }
	  }
	  // The magnitude is taken after every charge has been summed, so it is the size of the total
	  // field and not a sum of sizes.
	  result[2]=Math.sqrt(result[0]*result[0]+result[1]*result[1]);
	  return result;
	}
	  /**
	   * collectData is false while magRow is rewritten and true again afterwards. The table value
	   * is V when showPotential is on and |E| otherwise, but the trails always receive the
	   * position, |E| against x, and V against x.
	   */
	  public void recordData() {
	    collectData=false;
	    magRow[0]=xDetector;
	    magRow[1]=yDetector;
	    if (showPotential) magRow[2]=getE(xDetector,yDetector)[3];
	    else magRow[2]=getE(xDetector,yDetector)[2];
	    _view.xytrail.addPoint(xDetector,yDetector);
	    _view.Etrail.addPoint(xDetector,getE(xDetector,yDetector)[2]);
	    _view.Vtrail.addPoint(xDetector,getE(xDetector,yDetector)[3]);
	    collectData=true;
	  }

// Custom methods for Elements and the Functions view
	public double _method_for_multipolePlottingPanel_minimumX() {
	return -size; 
	}
	public double _method_for_multipolePlottingPanel_minimumY() {
	return -size;  
	}
	/**
	 * Field arrows are hidden whenever the potential is shown.
	 */
	public boolean _method_for_fieldVectorsGroup_visible() {
	return !showPotential; 
	}
	public void _method_for_chargeSlider_dragaction() {
	computeField();
	}
	public void _method_for_chargeField_action() {
	// A negative typed charge is clamped to zero before the grid is recomputed; the slider handler
	// above does no clamping.
	q=Math.max(q,0);
	computeField();
	}
	public void _method_for_fieldPotentialButton_actionOn() {
	// The table's last column switches between E and V, so earlier rows are cleared to keep a
	// single quantity per column.
	_view.clearData();
	plotTitle="Field Vectors";
	tableLabel="E";
	}
	public void _method_for_fieldPotentialButton_actionOff() {
	_view.clearData();
	plotTitle="Scalar Potential";
	tableLabel="V";
	}
	public void _method_for_resetButton_action() {
	 _reset(); 
	}
	public void _method_for_pdfButton_action() {
	_view.showDocument("./ElectricMultipoleField/ElectricMultipoleStudentWorksheet.pdf");
	}
	public void _method_for_monopoleButton_actionon() {
	// Each pole button clears the recorded data, so readings from different charge layouts never
	// mix, and then refills the grid.
	pole=0;
	_view.clearData();
	computeField();
	}
	public void _method_for_dipoleButton_actionon() {
	pole=1;
	_view.clearData();
	computeField();
	}
	public void _method_for_quadrupoleButton_actionon() {
	pole=2;
	_view.clearData();
	computeField();
	}
	public String[] _method_for_dataTable_columnNames() {
	// The last header follows tableLabel, which the field/potential toggle sets.
	return new String[]{"#","x","y",tableLabel};    
	}
	public void _method_for_recordDataButton_actionOff() {
	 // A row is recorded when the record toggle turns off.
	 recordData();
	}
	public void _method_for_dataToolButton_action() {
	     _tools.showDataTool(_view.xytrail,_view.Etrail,_view.Vtrail);
	}
	public void _method_for_clearButton_action() {
	 _view.clearData(); 
	}

}
