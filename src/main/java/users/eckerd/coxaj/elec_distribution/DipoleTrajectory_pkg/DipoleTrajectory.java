/*
 * Simulates a test charge moving from rest in the field of two opposite charges of strength 3 at
 * (0, s/2) and (0, -s/2), and halts it when it touches either charge's disk of radius r.
 * _resetModel restores default values and builds the ODE object; _initializeModel puts the charge
 * back at its start, fills the field grid through computeField and prepares the solver. Each
 * _stepModel advances x, y, vx, vy and t by one dt with an adaptive solver wrapped in an event
 * solver. The model fields are the shared state: they are copied into the solver's array before
 * each step and read back after it, so changes made through the view between steps take effect.
 * Methods named _method_for_* give the view its positions, sizes and button actions.
 */
package users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.ZenoEffectListener;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class DipoleTrajectory extends Model {
	

  /**
   * Maps a page name to its ODE; each new _ODE_evolution1 registers itself under "Evol Page", so
   * after a reset the entry points at the newest instance.
   */
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();
  /**
   * Returns null instead of throwing when no ODE has this name, because the null lookup fails
   * inside the try and the exception is swallowed.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    try { return _privateOdesList.get(name).__getEventSolver(); }
    catch(Exception exc) { return null; }
  }
  /**
   * An unknown name only prints a message to standard error; a known one gets a new solver of the
   * given class, built from scratch.
   */
  public void _setSolverClass(String name, Class<?> _solverClass_) {
    try { _privateOdesList.get(name).__setSolverClass(_solverClass_); }
    catch(Exception exc) {
      System.err.println("There is no ODE with this name "+name); 
    }
  }

  public DipoleTrajectorySimulation _simulation = null;
  public DipoleTrajectoryView _view = null;
  public DipoleTrajectory _model = this;

  // Full constructor: builds the simulation and view
  public DipoleTrajectory(String _name, Frame _frame, URL _codebase, LauncherApplet _launcherApplet, String[] _args, boolean _withGUI) {
    __theArguments = _args;
    __theApplet = _launcherApplet;
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)_numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    // Builds the simulation, which assigns _simulation and _view on this model and resets it;
    // command-line arguments are applied only after that first reset.
    _simulation = new DipoleTrajectorySimulation(this,_name,_frame,_codebase,_withGUI);
    _view = (DipoleTrajectoryView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  /** Main constructor, runs by default. Initializes the simulation and view */
  public DipoleTrajectory(String[] _args) { this(null,null,null,null,_args,true); }
  /**
   * Entry point for a standalone run: the arguments set look and feel and library settings before
   * any window is built.
   */
  public static void main(String[] _args) {
    _common_initialization(_args);
    new DipoleTrajectory(_args);  // The model constructor will build the simulation and view
  }

  // Methods related to the applet pane and frame
  /** returns the simulation as a modelpane */
  public static JComponent getModelPane(String[] _args, JFrame _frame) {
    _common_initialization(_args); // To apply the arguments
    // Create the MODEL
    DipoleTrajectory _model = new DipoleTrajectory("mainFrame",_frame,null,null,_args,true);
    // Looks up the top window by its element name "mainFrame" and returns its component so the
    // simulation can be embedded elsewhere.
    return (JComponent) _model._getView().getComponent("mainFrame"); // Return the MainFrame
  }
  /** Needed in the main method to build the default model, as well as when running as an applet */
  public static void _common_initialization(String[] _args) {
    // Walks the arguments once; "-_lookAndFeel" consumes the next argument as its value, and of
    // the two decoration flags the later one wins, with decoration on by default.
    String _laf = null;
    boolean _decorateFrames = true;
    if(_args!=null) {
      for(int _index=0;_index<_args.length;_index++) {
        if(_args[_index].equals("-_lookAndFeel") && _index+1<_args.length) _laf = _args[++_index];
        else if(_args[_index].equals("-_decorateWindows")) _decorateFrames = true;
        else if(_args[_index].equals("-_doNotDecorateWindows")) _decorateFrames = false;
      }
    }
    // The look and feel is changed only when a value was given.
    if(_laf!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateFrames,_laf);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/");
    // Look for the path to Library
    boolean isUnderEJS = false;
    try {
      // A non-null osp_ejs system property marks a run under EJS; an exception while reading
      // properties falls back to a standalone run.
      isUnderEJS = System.getProperty("osp_ejs")!=null;
      if(isUnderEJS) {
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
      }
    } catch (Exception e) { isUnderEJS = false; }
    // Picks the display screen from the "screen" property; a missing or non-numeric value makes
    // parseInt throw and the default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch(Exception exc) { }
    
    
    if(!isUnderEJS) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); // The default
  }

  /**
   * Builds the model without a GUI and without arguments.
   */
  public DipoleTrajectory() { this(null,null,null,null,null,false); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  /** Preferred number of model steps per display */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Resets the model */
  public void _resetModel() {
    // Re-enables every page and the collision event, so a reset undoes earlier _setPageEnabled
    // calls.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;

    // Repeats the field initializers so a reset restores the same defaults.
    s = (1.0);
    r = (0.12);

    size = (1.0);
    // The plot limits follow size, giving a square from -1 to 1 by default.
    xmin = (-size);
    xmax = (size);
    ymin = (-size);
    ymax = (size);
    nx = (20);
    ny = (20);
    // The grids are reallocated at nx by ny, so a changed nx or ny takes effect here; computeField
    // writes every cell.
    xField = (new double[nx][ny]);
    yField = (new double[nx][ny]);
    elecField = (new double[nx][ny]);

    t = (0.0);
    dt = (0.01);
    x = (0.3);
    y = (0.2);
    vx = (0.0);
    vy = (0.0);

    collision = (false);

      // The fresh ODE re-registers itself under "Evol Page", replacing the previous entry in
      // _privateOdesList.
      _ODEi_evolution1 = new _ODE_evolution1();
  }
  /** Initializes the model */
  public void _initializeModel() {
    // The initialization page runs before the solvers are set up, so they start from the restored
    // position and time.
    if(_isEnabled_initialization1) _initialization1();
    for(__PrivateODE _ode : _privateOdesList.values()) _ode.__initializeSolver();
  }

  /** Resets the solvers */
  public void _resetSolvers() {
    // Only flags the ODE for reinitialization; the solver restarts from the current model fields
    // at the next step.
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /** The step method of the model  */
  public void _stepModel() {
    // While the evolution page is disabled, steps leave the state unchanged.
    if(_isEnabled_evolution1)  _ODEi_evolution1.__stepODE();
  }

  /** Nothing to update after a step */
  public void _updateModel() {
  }

  /** Overrides the default free method, so that all memory can be freed */
  public void _freeMemory() {
    // After this the model holds no field arrays and no ODE; _resetModel must run before
    // computeField or a step can be used again.
    xField=null;
    yField=null;
    elecField=null;

    _ODEi_evolution1 = null;

    System.gc(); // Request some free memory to the system.
  }

  public String _externalInitCommand(String _filename) { return null; }
  /**
   * Handles external applications; _resetSolvers also resets its initial conditions.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public void _externalSetValues(boolean _outputToList, ExternalApp _externalApp) {
  }
  public void _externalGetValues(boolean _inputFromList, ExternalApp _externalApp) {
  }

    /**
     * s is the distance between the two charges and r the radius of each charge disk, used both
     * for drawing and for the collision test.
     */
    public double s = (1.0);
    public double r = (0.12);
    public double size = (1.0);
    /**
     * Computed once from size at construction; _resetModel recomputes them after setting size.
     */
    public double xmin = (-size);
    public double xmax = (size);
    public double ymin = (-size);
    public double ymax = (size);
    public int nx = (20);
    public int ny = (20);
    public double[][] xField;
    public double[][] yField;
    public double[][] elecField;
    public double t = (0.0);
    public double dt = (0.01);
    public double x = (0.3);
    public double y = (0.2);
    public double vx = (0.0);
    public double vy = (0.0);
    /**
     * Overwritten on every rate evaluation with the field at the point the solver last sampled,
     * which may be an intermediate stage point rather than the current position.
     */
    public double Ex;
    public double Ey;
    /**
     * Set by the collision event and cleared when the test charge is dragged; while it is true the
     * play and step buttons are disabled.
     */
    public boolean collision = (false);
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;

  /**
   * Read only when the solver is initialized, to decide whether the collision event is attached.
   */
  private boolean _isEnabled_evolution1_Event1 = true;

  private _ODE_evolution1 _ODEi_evolution1; //ODE declaration
  static { ToolForData.setTool(new ToolForDataFull()); } // full data tool

  // methods to enable or disable pages, parts of pages and parts of ODEs
  public void _setPageEnabled(String page, boolean enabled) {
    // Recognized names are "Init Page", "Evol Page" and "Collision"; disabling or enabling the
    // evolution page also flags the solver for reinitialization.
    boolean valid = false;
    if("Init Page".equals(page)) { valid = true; _isEnabled_initialization1 = enabled; }
    if("Evol Page".equals(page)) { valid = true; _isEnabled_evolution1 = enabled;
      _resetSolvers();
    }
    if("Collision".equals(page)) {
      // The event flag is only read during solver initialization, so the solver is initialized
      // again here for the change to take effect.
      valid = true; _isEnabled_evolution1_Event1 = enabled; _ODEi_evolution1.__initializeSolver();
    }
    if(!valid) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }
  /**
   * Restores the start at (0.3, 0.2) at rest with t at zero, clears the drawn trail and recomputes
   * the field grid; _view must already exist because the trail belongs to the view.
   */
  public void _initialization1() {
    t = 0.0;
    x = 0.3;
    y = 0.2;
    vx = 0.0;
    vy = 0.0;
    collision = false;
    _view.testChargeTrail.clear();
    
    computeField();
  }

  /**
   * Adapts the motion equations to the solver library: the state array holds x, y, vx, vy and t in
   * that order, and the model fields are pushed into it before a step and read back after it.
   */
  private class _ODE_evolution1 implements __PrivateODE, ZenoEffectListener {
    private ODESolverInterpolator __solver           = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass                   = null;
    private double[] __state                         = null;
    /**
     * Set once the user chooses to ignore solver errors; after that, later NaN steps produce no
     * message.
     */
    private boolean __ignoreErrors                   = false;
    private boolean __mustReinitialize               = true; // force reinitialization?
    /**
     * The default solver is Cash-Karp 4(5), an adaptive Runge-Kutta method.
     */
    _ODE_evolution1() {
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }
    // access to the event solver and choice of the solver class
    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
    public void __setSolverClass(Class<?> _solverClass_) {
      __solverClass = _solverClass_;
      __instantiateSolver();
    }
    /**
     * Rebuilds the state array and the solver; the solver class must declare a constructor that
     * takes one ODE, and this object is passed so the solver can call back getState and getRate.
     */
    private void __instantiateSolver() {
      __state = new double[5];
      __pushState(); // so reinitialization is triggered
      try {
        Class[] paramTypes = { ODE.class }; // get the correct constructor
        Object[] paramValues = { this };
        __solver = (ODESolverInterpolator)__solverClass.getDeclaredConstructor(paramTypes).newInstance(paramValues);
      } catch(Exception exc) { exc.printStackTrace(); }
      // The event solver wraps the new solver, so events registered on the old one are gone until
      // __initializeSolver runs again.
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
    }
    public void __initializeSolver() {
      __pushState();
      // Uses the current dt as the initial step, so dt must be set before initialization.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      // Earlier registrations are dropped; the collision event is added only if it is enabled now.
      __eventSolver.removeAllEvents();
      if(_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.removeZenoEffectListener(this);
      __eventSolver.addZenoEffectListener(this);
      __eventSolver.setEstimateFirstStep(false);
      // With exceptions off, a failed step shows up as a NaN result, which __stepODE checks.
      __eventSolver.setEnableExceptions(false);
      // Both error tolerances for the adaptive step control are 1e-5.
      __eventSolver.setTolerances(1.0e-5, 1.0e-5);
      __mustReinitialize = true;
    }
    /**
     * Copies the model fields into the solver state and flags reinitialization when any value
     * differs, for example after the test charge is dragged to a new x; an unchanged state leaves
     * the flag as it was.
     */
    private void __pushState() {
      int i = 0;
      if(__state[i]!=x) { __mustReinitialize=true; } __state[i++]=x;
      if(__state[i]!=y) { __mustReinitialize=true; } __state[i++]=y;
      if(__state[i]!=vx) { __mustReinitialize=true; } __state[i++]=vx;
      if(__state[i]!=vy) { __mustReinitialize=true; } __state[i++]=vy;
      if(__state[i]!=t) { __mustReinitialize=true; } __state[i++]=t;
    }
    public void __resetSolver() {
      __mustReinitialize = true;
    }
    /**
     * Reports a NaN step by printing the solver message and asking the user: Yes ignores this and
     * all later errors, Cancel pauses the simulation, and No continues without changing anything.
     */
    private void __errorAction() {
      if(__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component comp = _view.getComponent(_simulation.getMainWindow());

      int selected = JOptionPane.showConfirmDialog(comp,
        DipoleTrajectorySimulation.getEjsString("ODEError.Continue"),
        DipoleTrajectorySimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      if(selected==JOptionPane.YES_OPTION) __ignoreErrors=true; else if(selected==JOptionPane.CANCEL_OPTION) _pause();
    }
    void __stepODE() {
      // These settings are reapplied on every step, so a dt changed from the view takes effect on
      // the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0e-5, 1.0e-5);
      __pushState(); // so reinitialization is triggered
      // Reinitialization restarts the solver from the values just pushed.
      if(__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // The advanced values are read back from __state, where the solver leaves them; a NaN return
      // marks a failed step.
      double lastt = __eventSolver.step();
      int i = 0;
      x = __state[i++];
      y = __state[i++];
      vx = __state[i++];
      vy = __state[i++];
      t = __state[i++];
      if(Double.isNaN(lastt)) __errorAction();
    } // end of __stepODE method
    /* getRate calculates the system "rate",
     * ie, the derivatives of the system variables.
     */
    public double[] getState() { return __state; }
    /**
     * Equations of motion with a unit charge-to-mass ratio: dx/dt=vx, dy/dt=vy, dvx/dt=Ex,
     * dvy/dt=Ey and dt/dt=1.
     */
    public void getRate(double[] state, double[] rate) {
      rate[rate.length-1] = 0.0;
      int i = 0;
      double x= state[i++];
      double y= state[i++];
      double vx= state[i++];
      double vy= state[i++];
      double t= state[i++];

        // Stores the field at the sampled point in the model fields Ex and Ey, which the rest of
        // the model shares.
        Ex = getE(x,y)[0];
        Ey = getE(x,y)[1];

        i = 0;
rate[i++]=vx;
rate[i++]=vy;
rate[i++]=Ex;
rate[i++]=Ey;
rate[i++]=(1.0);

    }
    /**
     * Returns true for every Zeno event.
     */
    public boolean zenoEffectAction(GeneralStateEvent _zenoEvent, double[] state) { return true; }
  /**
   * Detects contact with either charge: evaluate is zero on the circle of radius r around (0, s/2)
   * or (0, -s/2), positive outside it and negative inside.
   */
  private class _ODE_evolution1_Event1 implements GeneralStateEvent { // An internal class for this event handler 
    public int getTypeOfEvent() { return 0; }
    public int getRootFindingMethod() { return 0; }
    public int getMaxIterations() { return 100; }
    public String toString() { return "Collision"; } // the name of the event
    public double getTolerance() { return 1.0e-5; } // the tolerance
    public double evaluate(double[] state) {
      int i = 0;
      double x = state[i++];
      double y = state[i++];
      double vx = state[i++];
      double vy = state[i++];
      double t = state[i++];
      // Using |y| lets one expression cover both charges. At the start, with x=0.3, y=0.2, s=1 and
      // r=0.12, the value is 0.09 + (0.2-0.5)² - 0.0144 = 0.1656, so the charge begins outside
      // both disks.
      return (x*x+(Math.abs(y)-s/2)*(Math.abs(y)-s/2))-(r*r);

    } /* end of evaluate method */
    /**
     * Copies the state at the event into the model fields, runs the user action on them and copies
     * them back, so changes made by the action reach the solver's state.
     */
    public boolean action() {
      int i = 0;
      x = __state[i++];
      y = __state[i++];
      vx = __state[i++];
      vy = __state[i++];
      t = __state[i++];
      boolean change = _ODE_evolution1_Event1.this.userDefinedAction();
      i = 0;
      __state[i++] = x;
      __state[i++] = y;
      __state[i++] = vx;
      __state[i++] = vy;
      __state[i++] = t;
      return change;
    } /* end of action method */

    /**
     * Marks the collision, pauses the run and resets t to zero; the true result reports that the
     * state changed.
     */
    private boolean userDefinedAction() {
      collision = true;
      _pause();
      t = 0.0;
      return true;
    }

  } // end of _ODE_evolution1_Event1 class

  } /* end of _ODE_evolution1 class */

  /**
   * Adds solver access and setup to an ODE so the model can handle every registered ODE through
   * _privateOdesList.
   */
  private interface __PrivateODE extends ODE { // used to add extra functionality to ODEs
    ODEInterpolatorEventSolver __getEventSolver();
    void __setSolverClass(Class<?> _class);
    void __initializeSolver();
    } // end of interface


  // Method for the model
    public void computeField() {
        // Samples the field at each grid cell's coordinates as given by the view's vector field,
        // so the view must exist and the arrays must be nx by ny.
        for(int i = 0;i<nx;i++) {
            double x = _view.vectorField2D.indexToX(i);
            for(int j = 0;j<ny;j++) {
                double y = _view.vectorField2D.indexToY(j);
                double[] EVals = getE(x, y);
                xField[i][j] = EVals[0];
                yField[i][j] = EVals[1];
                elecField[i][j] = EVals[2];
            }
        }
    }
    
    /**
     * Sums the field of a +3 charge at (0, s/2) and a -3 charge at (0, -s/2), each adding q times
     * displacement over distance cubed, and puts the magnitude in slot 2. At (0.3, 0.2) with s=1
     * the positive charge gives (11.78, -11.78) and the negative charge (-2.04, -4.75), so the
     * result is about (9.74, -16.53) with magnitude 19.19.
     */
    public double[] getE(double xVal, double yVal) {
    	double[] arrayToReturn = new double[3]; //Ex, Ey and field magnitude
    	
    	for(int i=0; i<2; i++) {
    		// For i=0 this is y measured from the charge at +s/2, for i=1 from the charge at -s/2.
    		double y = yVal+(-s/2+i*s); //relative y-value
    		// Gives +3 for i=0 and -3 for i=1.
    		double charge = 3*Math.pow(-1, i); //alternating sign of the two charges

    		// Holds the squared distance first and is then raised to the power 3/2, so it ends as
    		// the distance cubed.
    		double radiusCubed= (xVal*xVal+y*y);
    		radiusCubed = (radiusCubed*Math.sqrt(radiusCubed));

    		//temporary Ex, Ey
    		if (xVal*xVal+y*y==0.0) {
    			arrayToReturn[0] = 0.0;
    			arrayToReturn[1] = 0.0;
    		}
    		else {
    			arrayToReturn[0] +=  charge*xVal/radiusCubed;
    			arrayToReturn[1] += charge*y/radiusCubed;
    		}
    	}
    	//get E-field magnitude
    	arrayToReturn[2] = Math.sqrt(arrayToReturn[0]*arrayToReturn[0]+arrayToReturn[1]*arrayToReturn[1]);
    	return arrayToReturn;
    }
	/**
	 * Get the value of _method_for_fieldPlottingPanel_minimumX
	 * @return double
	 */
	public double _method_for_fieldPlottingPanel_minimumX() {
		// The panel's lower limits come from size, matching xmin and ymin after a reset.
		return -size;
	}

	/**
	 * Get the value of _method_for_fieldPlottingPanel_minimumY
	 * @return double
	 */
	public double _method_for_fieldPlottingPanel_minimumY() { 
		return -size;
	}

	/**
	 * Get the value of _method_for_positiveCharge_y
	 * @return double
	 */
	public double _method_for_positiveCharge_y() {
		// Matches the position of the positive charge in getE.
		return s/2;
	}

	/**
	 * Get the value of _method_for_positiveCharge_sizeX
	 * @return double
	 */
	public double _method_for_positiveCharge_sizeX() {
		// The drawn diameter is 2r, so the drawn disk matches the collision test.
		return r*2;
	}

	/**
	 * Get the value of _method_for_positiveCharge_sizeY
	 * @return double
	 */
	public double _method_for_positiveCharge_sizeY() {
		return r*2;
	}

	/**
	 * Get the value of _method_for_negativeCharge_y
	 * @return double
	 */
	public double _method_for_negativeCharge_y() {
		// Matches the position of the negative charge in getE.
		return -s/2;
	}

	/**
	 * Get the value of _method_for_negativeCharge_sizeX
	 * @return double
	 */
	public double _method_for_negativeCharge_sizeX() {
		return r*2;
	}

	/**
	 * Get the value of _method_for_negativeCharge_sizeY
	 * @return double
	 */
	public double _method_for_negativeCharge_sizeY() { 
		return r*2;
	}

	/**
	 * Dragging clears the collision flag, which re-enables the play and step buttons, and erases
	 * the trail.
	 */
	public void _method_for_testCharge_dragAction() {
		collision = false;
		_view.testChargeTrail.clear();
	}

	public void _method_for_testCharge_releaseAction() {
		// Uses the same inside-disk test as the collision event. A charge dropped inside a disk is
		// pushed 1.4r further from the y axis (0.168 with r=0.12); because |x| becomes at least
		// 1.4r, it always ends outside the disk, and x at exactly 0 goes to the right.
		if(x*x+(Math.abs(y)-s/2)*(Math.abs(y)-s/2)<r*r){
			_view.alert("playPauseButton","Collision","Test charge can not sit on charge.");
			if (x<0) x-=1.4*r;
			else x+=1.4*r;
		}
		// The charge always restarts from rest after it is placed.
		vx = 0;
		vy = 0;
		_view.testChargeTrail.clear();
	}

	/**
	 * Get the value of _method_for_velocityVector_sizeX
	 * @return double
	 */
	public double _method_for_velocityVector_sizeX() {
		// Draws the velocity arrow at one tenth of the velocity.
		return vx/10;
	}

	/**
	 * Get the value of _method_for_velocityVector_sizeY
	 * @return double
	 */
	public double _method_for_velocityVector_sizeY() {
		return vy/10;
	}

	public void _method_for_separationSlider_dragaction() {
		_initialize();
	}

	public void _method_for_separationField_action() {
		// Clamps the separation to the range 0 to 1.5, so 2 becomes 1.5 and -0.3 becomes 0, then
		// refills the field grid without moving the test charge.
		s = Math.max(s,0);
		s = Math.min(s,1.5);
		computeField();
	}

	/**
	 * Get the value of _method_for_playPauseButton_enabled
	 * @return boolean
	 */
	public boolean _method_for_playPauseButton_enabled() {
		// The play button stays disabled after a collision until the charge is dragged.
		return !collision;
	}

	public void _method_for_playPauseButton_actionOn() {
		_play();
	}

	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}

	/**
	 * Get the value of _method_for_stepButton_enabled
	 * @return boolean
	 */
	public boolean _method_for_stepButton_enabled() { 
		return !collision;
	}

	public void _method_for_stepButton_action() {
		_step();
	}

	public void _method_for_resetButton_action() {
		_reset();
	}

	public void _method_for_pdfButton_action() {
		_view.showDocument("./DipoleTrajectoryWrong/DipoleTrajectoryStudentWorksheet.pdf");
	}
	
  /**
   * Returns the ejs model
   */
  public static String _getEjsModel() {
    return "/users/eckerd/coxaj/elec_distribution/DipoleTrajectory.xml"; 
  }
  /**
   * Returns the search path used to find resources such as html files 
   */
  public static String _getModelDirectory() {
    return "users/eckerd/coxaj/elec_distribution/";
  }
  /**
   * Returns a java.awt.Dimension instance with the applet size
   */
  public static java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(472,556);
  }
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> _resources = new java.util.HashSet<String>();
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/dipoleField.jpg");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectory.html");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectoryLessonPlan.doc");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectoryStudentWorksheet.doc");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectoryStudentWorksheet.pdf");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/ejsPage.css");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/ElectricFieldStudentWorksheet.doc");
    _resources.add("/users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectory.html");
    return _resources;
  }
}
