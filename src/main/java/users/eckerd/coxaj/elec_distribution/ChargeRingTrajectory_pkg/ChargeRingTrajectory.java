/*
 * A test charge moving in 3D in the Coulomb field of nCharges equal point charges spread evenly on
 * a ring of radius aRing in the plane x = 0, centred on the origin. The test charge is attracted by
 * the ring, so released at rest on the axis it oscillates through it. Lengths are in cm and times
 * in ms. The state x, y, z, vx, vy, vz, t is advanced by dt per step with CashKarp45 in an event
 * solver (no events). The ring and the field grid shown by the view are computed in the
 * initialization page and again when the ring radius changes.
 * The constants (size 10, aRing 5, 12 charges, start at x = 5 at rest, dt 0.1, strength 4, an 8^3
 * grid over +-8) are inferred, chosen so that a run is easy to see: a period of about 15 ms
 * (7.6 s at 20 frames a second) and |E| from 0.25 to 2.2 on the grid at R = 5.
 */
package users.eckerd.coxaj.elec_distribution.ChargeRingTrajectory_pkg;

import java.awt.Dimension;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;

public class ChargeRingTrajectory extends org.colos.ejs.library.Model
{
	/**
	 * Constructor
	 */
	public ChargeRingTrajectory ()
	{
		this(null, null, null, null, null, false);
	}

	/**
	 * Constructor with arguments
	 * @param _arg the arguments
	 */
	public ChargeRingTrajectory (String[] _arg)
	{
		this(null, null, null, null, _arg, true);
	}

	/**
	 * Full constructor
	 * @param _simName the name of this easyjava simulation (may be null)
	 * @param _frame the parent frame (may be null)
	 * @param _codeBase the html codeBase (may be null)
	 * @param _applet the applet that launches this (may be null)
	 * @param _arg arguments to establish the run-time values (may be null)
	 * @param _auto run mode flag passed on to the simulation
	 */
	public ChargeRingTrajectory (String _simName, java.awt.Frame _frame, URL _codeBase, org.colos.ejs.library.LauncherApplet _applet, String[] _arg, boolean _auto)
	{
		super();
		__theArguments = _arg;
		__theApplet = _applet;
		java.text.NumberFormat _formatter = java.text.NumberFormat.getInstance();    // To tackle number format issues
		if ((_formatter instanceof java.text.DecimalFormat)) {
			java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) _formatter).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');                             // OSP can only deal with dots and not commas
		}

		_simulation = new ChargeRingTrajectorySimulation(this,_simName,_frame,_codeBase,_auto);
		_view = (ChargeRingTrajectoryView) _simulation.getView();
		_simulation.processArguments(_arg);
	}

	public org.colos.ejs.library.View _getView () { return _view; }

	public org.colos.ejs.library.Simulation _getSimulation () { return _simulation; }

	public int _getPreferredStepsPerDisplay () { return 1; }

	/**
	 * Restores the default values, allocates the arrays and builds the ODE
	 */
	public void _resetModel ()
	{
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		t = 0.0;
		dt = 0.1;
		x = 5.0;
		y = 0.0;
		z = 0.0;
		vx = 0.0;
		vy = 0.0;
		vz = 0.0;
		size = 10.0;
		nCharges = 12;
		aRing = 5.0;
		yLocation = new double[nCharges];
		zLocation = new double[nCharges];
		n = 8;
		xField = new double[n][n][n];
		yField = new double[n][n][n];
		zField = new double[n][n][n];
		eField = new double[n][n][n];
		showE = false;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeModel ()
	{
		if (_isEnabled_initialization1) _initialization1();
		for (__PrivateODE ode : _privateOdesList.values()) {
			ode.__initializeSolver();
		}
	}

	public void _resetSolvers ()
	{
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	public void _stepModel ()
	{
		if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}

	/** No constraints page */
	public void _updateModel ()
	{
	}

	public void _freeMemory ()
	{
		yLocation = null;
		zLocation = null;
		xField = null;
		yField = null;
		zField = null;
		eField = null;

		_ODEi_evolution1 = null;
		System.gc();
	}

	// --------------------------
	// ODE methods
	// --------------------------

	private interface __PrivateODE extends ODE {
		ODEInterpolatorEventSolver  __getEventSolver ();
		void                        __setSolverClass (Class<?> _solverClass);
		void                        __initializeSolver ();
	}

	/**
	 * This list is used to return the event solver corresponding to a page
	 */
	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	public ODEInterpolatorEventSolver _getEventSolver (String _pageName)
	{
		try {
			return _privateOdesList.get(_pageName).__getEventSolver();
		}
		catch (Exception ex) {
			return null;
		}
	}

	public void _setSolverClass (String _pageName, Class<?> _solverClass) {
		try {
			_privateOdesList.get(_pageName).__setSolverClass(_solverClass);
		}
		catch (Exception ex) {
			System.err.println("There is no ODE with this name "+_pageName);
		}
	}

	/** The state is x, y, z, vx, vy, vz and t, in this order */
	private class _ODE_evolution1 implements __PrivateODE
	{

		_ODE_evolution1 ()
		{
			__solverClass = org.opensourcephysics.numerics.rk.CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("Evol Page", this);
		}

		public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }

		public void __setSolverClass (Class<?> _solverClass) {
			__solverClass = _solverClass;
			__instantiateSolver();
		}

		private void __instantiateSolver ()
		{
			__state = new double[7];
			__pushState();

			try {
				java.lang.reflect.Constructor<?> constructor = __solverClass.getDeclaredConstructor(new Class<?>[] { org.opensourcephysics.numerics.ODE.class });
				__solver = (org.opensourcephysics.numerics.ODESolverInterpolator) constructor.newInstance(new Object[] { this });
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			__eventSolver = new ODEInterpolatorEventSolver(__solver);
		}

		public void __initializeSolver()
		{
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__mustReinitialize = true;
		}

		/** Copies the model variables into the state; any change (e.g. typed in the view) forces a reinitialization */
		private void __pushState ()
		{
			int __n = 0;
			if (__state[__n] != x) __mustReinitialize = true;
			__state[__n++] = x;
			if (__state[__n] != y) __mustReinitialize = true;
			__state[__n++] = y;
			if (__state[__n] != z) __mustReinitialize = true;
			__state[__n++] = z;
			if (__state[__n] != vx) __mustReinitialize = true;
			__state[__n++] = vx;
			if (__state[__n] != vy) __mustReinitialize = true;
			__state[__n++] = vy;
			if (__state[__n] != vz) __mustReinitialize = true;
			__state[__n++] = vz;
			if (__state[__n] != t) __mustReinitialize = true;
			__state[__n++] = t;
		}

		public void __resetSolver ()
		{
			__mustReinitialize = true;
		}

		private void __errorAction ()
		{
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			java.awt.Component __comp = _view.getComponent(_simulation.getMainWindow());
			int option = javax.swing.JOptionPane.showConfirmDialog(__comp,
					ChargeRingTrajectorySimulation.getEjsString("ODEError.Continue"),
					ChargeRingTrajectorySimulation.getEjsString("Error"),
					javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
			if (option == javax.swing.JOptionPane.YES_OPTION) {
				__ignoreErrors = true;
				return;
			}
			if (option == javax.swing.JOptionPane.CANCEL_OPTION) {  // pause the evolution
				_pause();
				return;
			}
		}

		void __stepODE ()
		{
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__pushState();
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			double __t = __eventSolver.step();    // Here the ODE is integrated
			int __n = 0;
			x = __state[__n++];
			y = __state[__n++];
			z = __state[__n++];
			vx = __state[__n++];
			vy = __state[__n++];
			vz = __state[__n++];
			t = __state[__n++];
			if (Double.isNaN(__t)) __errorAction();    // ODE solver error
		}

		public double[] getState () { return __state; }

		/** The test charge has charge-to-mass ratio -1, so its acceleration is -E */
		public void getRate (double[] __state, double[] __rate)
		{
			__rate[__rate.length-1] = 0.0;
			double[] E = getE(__state[0], __state[1], __state[2]);
			int __n = 0;
			__rate[__n++] = __state[3];
			__rate[__n++] = __state[4];
			__rate[__n++] = __state[5];
			__rate[__n++] = -E[0];
			__rate[__n++] = -E[1];
			__rate[__n++] = -E[2];
			__rate[__n++] = 1.0;
		}

		private org.opensourcephysics.numerics.ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;
	} // End of the class _ODE_evolution1

	// --------------------------
	// Overwrite public methods
	// --------------------------

	public String _externalInitCommand (String appName) { return null; }
	public void _externalSetValues (boolean together, org.colos.ejs.library.external.ExternalApp appObj) { }
	public void _externalGetValues (boolean together, org.colos.ejs.library.external.ExternalApp appObj) { }

	// --------------------------
	// Members
	// --------------------------

	public ChargeRingTrajectorySimulation _simulation = null;
	public ChargeRingTrajectoryView _view = null;
	public ChargeRingTrajectory _model = this;
	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);

	static {
		org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
	}

	public void _setPageEnabled (String _pageName, boolean _mode)
	{
		boolean _found = false;
		if ("Init Page".equals(_pageName)) {
			_found = true;
			_isEnabled_initialization1 = _mode;
		}
		if ("Evol Page".equals(_pageName)) {
			_found = true;
			_isEnabled_evolution1 = _mode;
			_resetSolvers();    // reset the solver to integrate next step from current state
		}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}

	public void _initialization1 ()
	{
		computeRing();
		computeField();
	}

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	public double t;
	public double dt;
	public double x;
	public double y;
	public double z;
	public double vx;
	public double vy;
	public double vz;
	public double size;
	public int nCharges;
	public double aRing;
	public double[] yLocation;
	public double[] zLocation;
	public int n;
	public double[][][] xField;
	public double[][][] yField;
	public double[][][] zField;
	public double[][][] eField;
	public boolean showE;

	/** Places the charges evenly on the ring. */
	public void computeRing ()
	{
		for (int i = 0;i < nCharges;i++ ){
			double angle = 2*Math.PI*i/nCharges;
			yLocation[i] = aRing*Math.cos(angle);
			zLocation[i] = aRing*Math.sin(angle);
		}
	}

	/** Samples the field at n points per axis over the (cubic) box of vectorField3D */
	public void computeField ()
	{
		double min = _method_for_vectorField3D_minimumX(), max = _method_for_vectorField3D_maximumX();
		for (int i = 0;i < n;i++ ){
			double xv = min + i*(max-min)/(n-1);
			for (int j = 0;j < n;j++ ){
				double yv = min + j*(max-min)/(n-1);
				for (int k = 0;k < n;k++ ){
					double zv = min + k*(max-min)/(n-1);
					double[] E = getE(xv, yv, zv);
					xField[i][j][k] = E[0];
					yField[i][j][k] = E[1];
					zField[i][j][k] = E[2];
					eField[i][j][k] = E[3];
				}
			}
		}
	}

	/**
	 * Returns {Ex, Ey, Ez, |E|} at (xv,yv,zv): the sum of kq*r/|r|^3 over the ring charges, skipping
	 * a charge at distance 0. kq = 4 cm^3/ms^2 per charge is inferred (see the header).
	 */
	public double[] getE (double xv, double yv, double zv)
	{
		double kq = 4.0;
		double[] E = new double[4];
		for (int i = 0;i < nCharges;i++ ){
			double dx = xv, dy = yv-yLocation[i], dz = zv-zLocation[i];
			double r2 = dx*dx+dy*dy+dz*dz;
			if (r2 == 0) continue;
			double r3 = r2*Math.sqrt(r2);
			E[0] += kq*dx/r3;
			E[1] += kq*dy/r3;
			E[2] += kq*dz/r3;
		}
		E[3] = Math.sqrt(E[0]*E[0]+E[1]*E[1]+E[2]*E[2]);
		return E;
	}

	public double _method_for_drawingPanelCharges_minimumX () { return -size; }

	public double _method_for_drawingPanelCharges_minimumY () { return -size; }

	public double _method_for_drawingPanelCharges_minimumZ () { return -size; }

	public double _method_for_vectorField3D_minimumX () { return -(size-2); }

	public double _method_for_vectorField3D_maximumX () { return size-2; }

	public double _method_for_vectorField3D_minimumY () { return -(size-2); }

	public double _method_for_vectorField3D_maximumY () { return size-2; }

	public double _method_for_vectorField3D_minimumZ () { return -(size-2); }

	public double _method_for_vectorField3D_maximumZ () { return size-2; }

	public boolean _method_for_testCharge_enabledPosition () { return _isPaused(); }

	public boolean _method_for_xField_editable () { return _isPaused(); }

	public boolean _method_for_vxField_editable () { return _isPaused(); }

	public boolean _method_for_yField_editable () { return _isPaused(); }

	public boolean _method_for_zField_editable () { return _isPaused(); }

	public boolean _method_for_vzField_editable () { return _isPaused(); }

	public void _method_for_playPauseButton_actionOn ()
	{
		_play();
	}

	public void _method_for_playPauseButton_actionOff ()
	{
		_pause();
	}

	public void _method_for_stepButton_action ()
	{
		_step();
	}

	public void _method_for_resetButton_action ()
	{
		_reset();
	}

	public void _method_for_pdfButton_action ()
	{
		_view.showDocument("./ChargeRingTrajectory/ChargeRingTrajectoryStudentWorksheet.pdf");
	}

	public void _method_for_ringRadiusSlider_action ()
	{
		computeRing();
		computeField();
	}

	/** A typed radius is clamped to the slider's range 2..size */
	public void _method_for_ringRadiusField_action ()
	{
		aRing = Math.max(aRing, 2);
		aRing = Math.min(aRing, size);
		computeRing();
		computeField();
	}

	public void _method_for_dataToolButton_action ()
	{
		_tools.showDataTool(_view.xTrail, _view.vxTrail);
	}

	public void _method_for_clearButton_action ()
	{
		_view.clearData();
	}

	static public String _getEjsModel() { return "/users/eckerd/coxaj/elec_distribution/ChargeRingTrajectory.xml"; }

	static public String _getModelDirectory() { return "users/eckerd/coxaj/elec_distribution/"; }

	/** The size of the "ChargeRing" window (inferred) */
	static public Dimension _getEjsAppletDimension() { return new Dimension(437,404); }

	static public Set<String> _getEjsResources() {
		Set<String> list = new HashSet<String>();
		list.add("/users/eckerd/coxaj/elec_distribution/ChargeRingTrajectory/ChargeRingTrajectory.html");
		list.add("/users/eckerd/coxaj/elec_distribution/ChargeRingTrajectory/ChargeRingTrajectoryStudentWorksheet.pdf");
		return list;
	}

	/** Main method */
	public static void main (String[] _args)
	{
		_common_initialization(_args);
		new ChargeRingTrajectory(_args);
	}

	/**
	 * Returns the main GUI element for use in another java application
	 * @param _args the argument array (may be null)
	 * @param _frame the top container (may be null)
	 * @return javax.swing.JComponent component
	 */
	public static javax.swing.JComponent getModelPane (String[] _args, javax.swing.JFrame _frame)
	{
		_common_initialization(_args);
		return (javax.swing.JComponent) (new ChargeRingTrajectory("ChargeRing", _frame, null, null, _args, true))._getView().getComponent("ChargeRing");
	}

	public static void _common_initialization (String[] _args)
	{
		/** Screen control parameters */
		String         __lookAndFeel = null;
		boolean        __decorateWindows = true;

		/** Checking for screen control parameters */
		if (_args!=null) for (int __n=0;__n<_args.length;__n++) {
			if (_args[__n].equals("-_lookAndFeel") && __n+1<_args.length) {
				++__n;
				__lookAndFeel = _args[__n];
			}
			else if (_args[__n].equals("-_decorateWindows")) __decorateWindows = true;
			else if (_args[__n].equals("-_doNotDecorateWindows")) __decorateWindows = false;
		}

		/** Setting the look and feel */
		if (__lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(__decorateWindows,__lookAndFeel);

		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/");

		boolean __EjsLibPath = false;
		try {
			String __path = System.getProperty("osp_ejs");
			if (__path!=null) {
				org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
				__EjsLibPath = true;
			}
		} catch (Exception exc) { }
		try { org.colos.ejs.library.control.EjsControl.setDefaultScreen( Integer.parseInt(System.getProperty("screen")) ); } catch (Exception exc) { }
		if (!__EjsLibPath) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");

	}

}
