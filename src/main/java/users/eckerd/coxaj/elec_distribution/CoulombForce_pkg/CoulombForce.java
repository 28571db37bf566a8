/*
 * Models up to six point charges in a plane and shows the net inverse-square force on each.
 * Per-charge state lives in parallel arrays indexed from 0 to n-1, with capacity nmax. Every user
 * action (adding a charge, dragging, choosing a colour, moving the slider) ends in calcF, which
 * rebuilds xForce, yForce, elecForce and the formatted forceValue labels. qLabel picks the charge
 * that the slider value q0 is copied into. Construction hands off to CoulombForceSimulation, which
 * creates the view and resets the run. The step and update hooks are empty, so nothing changes
 * between user events.
 */
package users.eckerd.coxaj.elec_distribution.CoulombForce_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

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

/**
 * This is an Ejs model 
 *
 */
public class CoulombForce extends Model  {

  public CoulombForceSimulation _simulation = null;
  public CoulombForceView _view = null;
  public CoulombForce _model = this;

  public static String _getEjsModel() {
    return "/users/eckerd/coxaj/elec_distribution/CoulombForce.xml";
  }

  public static String _getModelDirectory() {
    return "users/eckerd/coxaj/elec_distribution/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(472, 556);
  }

  /**
   * Returns the resource paths bundled with the model. The first path is added twice, and because
   * a HashSet keeps one copy, the set holds six entries.
   */
  public static Set<String> _getEjsResources() {
    Set<String> set = new HashSet<String>();
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForce.html");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForce.html");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/coulombForce.jpg");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForceLessonPlan.doc");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForceStudentWorksheet.doc");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForceStudentWorksheet.pdf");
    set.add("/users/eckerd/coxaj/elec_distribution/CoulombForceWrong/ejsPage.css");
    return set;
  }

  /**
   * Processes the command line options and sets up look and feel, search paths and library path.
   */
  public static void _common_initialization(String[] args) {
    // A "-_lookAndFeel" flag consumes the following argument as its value. For the two decoration
    // flags, the last one given wins. Example: "-_doNotDecorateWindows -_decorateWindows" leaves
    // decorateWindows true.
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel") && i + 1 < args.length) {
          i++;
          lookAndFeel = args[i];
        } else if (args[i].equals("-_decorateWindows")) {
          decorateWindows = true;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          decorateWindows = false;
        }
      }
    }
    // The look and feel is changed only when one was named, and the decoration flag takes effect
    // only together with it.
    if (lookAndFeel != null) {
      OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
    }
    ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/");
    boolean libraryPathSet = false;
    // When osp_ejs is set, the library path is set here. If reading the property throws,
    // libraryPathSet stays false and the fallback below sets the same path.
    try {
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        libraryPathSet = true;
      }
    } catch (Exception e) {
      libraryPathSet = false;
    }
    try {
      // If the screen property is missing, parseInt receives null and throws
      // NumberFormatException. The same happens for non-numeric text. Both are swallowed.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception e) {
      // no usable screen property, keep the default screen
    }
    if (!libraryPathSet) {
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }
  }

  public static void main(String[] args) {
    _common_initialization(args);
    new CoulombForce(args);
  }

  /**
   * Builds a model whose view window is named "mainFrame" and returns that window's component for
   * embedding in the caller's frame.
   */
  public static JComponent getModelPane(String[] args, JFrame frame) {
    _common_initialization(args);
    return (JComponent) new CoulombForce("mainFrame", frame, null, null, args, true)._getView().getComponent("mainFrame");
  }

  // Constructor

  /** 
   * CoulombForce constructor
   */
  public CoulombForce () {
    this(null, null, null, null, null, false);
  }

  public CoulombForce(String[] args) {
    this(null, null, null, null, args, true);
  }

  public CoulombForce(String windowName, Frame ownerFrame, URL codebase, LauncherApplet applet, String[] args, boolean initialize) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      ((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // CoulombForceSimulation's constructor already stores itself and the new view in this model's
    // fields and runs a reset. The assignment below reads the same view back, and command-line
    // arguments are applied only after that reset.
    _simulation = new CoulombForceSimulation(this, windowName, ownerFrame, codebase, initialize);
    _view = (CoulombForceView) _simulation.getView();
    _simulation.processArguments(args);
  }

  @Override
  public View _getView() {
    return _view;
  }

  @Override
  public Simulation _getSimulation() {
    return _simulation;
  }

  @Override
  public int _getPreferredStepsPerDisplay() {
    // One model step per frame. Since _stepModel does nothing, this setting has no effect on the
    // forces shown.
    return 1;
  }

  /**
   * Restores every field to its starting value and allocates fresh arrays of length nmax (6). This
   * discards all charges, clears colorStr and sets colorValue to the string "null", which matches
   * no colour in setQ.
   */
  @Override
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    n = 2;
    nmax = 6;
    q0 = 1.0;
    q = new double[nmax];
    x = new double[nmax];
    y = new double[nmax];
    xForce = new double[nmax];
    yForce = new double[nmax];
    elecForce = new double[nmax];
    forceValue = new String[nmax];
    color = new int[nmax];
    r = new double[nmax];
    size = 1.0;
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    colorStr = "";
    colorValue = "null";
    qLabel = 0;
    StrData = new String[]{"red", "green", "blue", "yellow", "cyan", "magneta"};
  }

  @Override
  public void _initializeModel() {
    // The initialization page runs only while it is enabled through _setPageEnabled.
    if (_isEnabled_initialization1) {
      _initialization1();
    }
  }

  @Override
  public void _resetSolvers() {
    _external.resetIC();
  }

  @Override
  public void _stepModel() {
  }

  @Override
  public void _updateModel() {
  }

  /**
   * Drops the per-charge arrays and colour names. Any later calcF or addCharge needs _resetModel
   * to allocate them again first.
   */
  @Override
  public void _freeMemory() {
    q = null;
    x = null;
    y = null;
    xForce = null;
    yForce = null;
    elecForce = null;
    forceValue = null;
    color = null;
    r = null;
    StrData = null;
    System.gc();
  }

  public String _externalInitCommand(String command) {
    return null;
  }

  public void _externalSetValues(boolean any, ExternalApp app) {
  }

  public void _externalGetValues(boolean any, ExternalApp app) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * n is the number of charges in use; slots from n up to nmax-1 are allocated but ignored by
   * calcF.
   */
  public int n = 2;
  public int nmax = 6;
  public double q0 = 1.0;

  public double[] q; 
  public double[] x;
  public double[] y;
  public double[] xForce;  //composite force values at each charge
  public double[] yForce;
  public double[] elecForce;
  public String[] forceValue;
  public int[] color;
  public double[] r;
    
  public double size = 1.0;

  /**
   * These initializers read size when the object is built; _resetModel recomputes the same bounds
   * from size.
   */
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public String colorStr = "";
  public String colorValue = "null";
  
  /**
   * Index of the charge that receives q0. It keeps its value when colorValue names no known
   * colour.
   */
  public int qLabel = 0;

  public String[] StrData;

  private boolean _isEnabled_initialization1 = true;

  /**
   * Only "Init Page" is recognised; any other name prints a warning and changes nothing.
   */
  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean pageFound = false;
    if ("Init Page".equals(pageName)) {
      pageFound = true;
      _isEnabled_initialization1 = enabled;
    }
    if (!pageFound) {
      System.out.println("_setPageEnabled() warning. Page not found: " + pageName);
    }
  }

  /** 
   * Selects the charge by its color and sets it to the chosen magnitude.
   */

  public void setQ() {
	  
	  if(colorValue.equals("red")) {qLabel = 0;
		  
	  }else if(colorValue.equals("green")){qLabel = 1;
	  
	  }else if(colorValue.equals("blue")){qLabel = 2;
	  
	  }else if(colorValue.equals("yellow")){qLabel = 3;
	  
	  }else if(colorValue.equals("cyan")){qLabel = 4;
	  
	  }else if(colorValue.equals("magneta")){qLabel = 5;  }
	  
	  q[qLabel] = q0;
	  r[qLabel] = q[qLabel]/10.0; //scale point radius with charge size
	  calcF();
	 
  }

  /** 
   * calculate inter-particle forces between objects.
   */
  
  public void calcF() {
	  double dx;
	  double dy;
	  double D2;
	  double hyp;
	  double CosB;
	  double SinB;
	  double f;
  
	  for(int i=0; i<n;i++) {
		  xForce[i] = 0.0;
		  yForce[i] = 0.0;
		  elecForce[i] = 0.0;		  
		  // Re-applies the slider value to the selected charge on every pass, so q[qLabel] always
		  // equals q0 after calcF.
		  q[qLabel] = q0;
	  
	  	for (int j = 0; j<n; j++) {
	  		if(i != j) {
	  			dx = x[i] - x[j];
	  			dy = y[i] - y[j];
	  			D2 = dx*dx + dy*dy;
	  			hyp = Math.sqrt(D2);
	  			CosB = dx/hyp;  //driving foces along the paths
	  			SinB = dy/hyp;  //
	  			f = (q[i]*q[j])/D2;
	  			xForce[i] += f*CosB;  //net forces along the x direction
	  			yForce[i] += f*SinB; //net forces along the y direction
	  	
	  			}
	  		}
	  		
	  		elecForce[i] = Math.sqrt((xForce[i]*xForce[i])+(yForce[i]*yForce[i]));
	  		// Formatting goes through the view, so the view must exist before calcF runs.
	  		forceValue[i] = " F=" + _view.format(elecForce[i] , "0.0");
	  }
	  

  }
  
  /** 
   * Adds a charge at a random position, unless the maximum number of charges is reached.
   */
   
  public void addCharge() {

	  if(n>nmax-1) {
		  _view.alert("addChargeButton", "Too many charges", "Model is limited to 6 charges.");
	  }else{
		  
		  
		  x[n] = -1.0 + 2.0*Math.random();
		  y[n] = -1.0 + 2.0*Math.random();
		  color[n] = n;
		  q[n] = 1.0;
		  r[n] = q[n]/10.0; //scale radius with size
		  colorStr = colorStr + StrData[n] + ";";
		  n++;
	  
	  }

	  calcF(); //have to recalculate forces after the charge is added.
  
  }


  // Method: _initialization1 
  /**
   * Places two unit charges at random positions.
   */
  public void _initialization1() {

	  
	 n = 2;
	  
	  for(int i=0;i<n;i++) {
		  q[i] = 1.0; //how big a charge are we dealing with?
		  x[i] = -1.0 + 2.0*Math.random(); //starting location of q1 and q2
		  y[i] = -1.0 + 2.0*Math.random();
		  color[i] = i;
		  r[i] = q[i]/10.0; //make radius scale with magnitude of charge
		  forceValue[i] = "F";
		  colorStr = colorStr + StrData[i] + ";";
		 
	  }
	  
	  calcF(); //have to calculate forces based on intial conditions.
    
  }

  /**
   * Dragging moves charge positions, so all forces are recomputed.
   */
  public void _method_for_shapeSet_dragAction() {
      calcF();
  }

  public void _method_for_addChargeButton_action() {
	this.addCharge();
  }

  public void _method_for_comboBox_action() {
	this.setQ();
  }

  public void _method_for_resetButton_action() {
      _reset();
  }

  /** 
   * Scale charge size with slider. Also calculate forces in response.
   */

  public void _method_for_chargeSlider_dragaction() {

	r[qLabel] = q0/10.0; //scale circle radius with size of charge.
    calcF(); //need to recalculate forces.
  }
  
  public void _method_for_documentationButton_action() {
      _view.showDocument("./CoulombForceWrong/CoulombForceStudentWorksheet.pdf");
  }

  /**
   * Returns -size so the plot's lower bound mirrors the upper bound in x.
   */
  public double _method_for_vectorFieldPlottingPanel_minimumX() {
      return -size;   //symmetrical in x and y on the graph.
  }

  /**
   * Same symmetric bound as minimumX, applied to y.
   */
  public double _method_for_vectorFieldPlottingPanel_minimumY() {
      return -size;
  }
  
} // end of class
