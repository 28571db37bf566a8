package users.eckerd.coxaj.elec_distribution.CoulombPendulum_pkg;

import java.awt.Dimension;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;

public class CoulombPendulum extends org.colos.ejs.library.Model
{
	/**
	 * Constructor
	 */
	public CoulombPendulum ()
	{
		this(null, null, null, null, null, false);
	}

	/**
	 * Constructor with arguments
	 * @param _arg the arguments
	 */
	public CoulombPendulum (String[] _arg)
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
	public CoulombPendulum (String _simName, java.awt.Frame _frame, URL _codeBase, org.colos.ejs.library.LauncherApplet _applet, String[] _arg, boolean _auto)
	{
		super();
		__theArguments = _arg;
		__theApplet = _applet;
		java.text.NumberFormat _formatter = java.text.NumberFormat.getInstance();    // To tackle number format issues
		if ((_formatter instanceof java.text.DecimalFormat)) {
			java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) _formatter).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');                             // OSP can only deal with dots and not commas
		}

		_simulation = new CoulombPendulumSimulation(this,_simName,_frame,_codeBase,_auto);
		_view = (CoulombPendulumView) _simulation.getView();
		_simulation.processArguments(_arg);
	}

	/**
	 * This method returns the View whose root component is the main container of the simulation.
	 * @return org.colos.ejs.library.View view
	 */
	public org.colos.ejs.library.View _getView () { return _view; }

	/**
	 * This method returns the simulation.
	 * @return org.colos.ejs.library.Simulation sim
	 */
	public org.colos.ejs.library.Simulation _getSimulation () { return _simulation; }

	/**
	 * This method returns the preferred number of steps of the drawing step during automatic evolution
	 * @return the preferred number of steps of the drawing step for this model
	 */
	public int _getPreferredStepsPerDisplay () { return 1; }

	/**
	 * This method constructs the Evolution objects and the variables
	 */
	public void _resetModel ()
	{
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		x = new double[2];
		y = new double[2];
		phi = new double[2];
		omega = new double[2];
		acc = new double[2];
		color = new int[2];
		xDrag = new double[2];
		yDrag = new double[2];
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * This method executes the initialization page
	 */
	public void _initializeModel ()
	{
		if (_isEnabled_initialization1) _initialization1();
		for (__PrivateODE ode : _privateOdesList.values()) {
			ode.__initializeSolver();
		}
	}

	/**
	 * This method resets the ODE solver and the initial conditions of external applications
	 */
	public void _resetSolvers ()
	{
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	/**
	 * This method executes the evolution page
	 */
	public void _stepModel ()
	{
		if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}

	/**
	 * This method executes the constraints page
	 */
	public void _updateModel ()
	{
		if (_isEnabled_constraints1) _constraints1();
	}

	/**
	 * This method frees the memory used by the simulation
	 */
	public void _freeMemory ()
	{
		x = null;
		y = null;
		phi = null;
		omega = null;
		acc = null;
		color = null;
		xDrag = null;
		yDrag = null;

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

	/**
	 * Gets the EventSolver associated with a given page
	 * @return org.opensourcephysics.numerics.ODEInterpolatorEventSolver solver
	 */
	public ODEInterpolatorEventSolver _getEventSolver (String _pageName)
	{
		try {
			return _privateOdesList.get(_pageName).__getEventSolver();
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Sets the solver class used by the ODE of a given page
	 * @param String pageName
	 * @param Class solverClass
	 */
	public void _setSolverClass (String _pageName, Class<?> _solverClass) {
		try {
			_privateOdesList.get(_pageName).__setSolverClass(_solverClass);
		}
		catch (Exception ex) {
			System.err.println("There is no ODE with this name "+_pageName);
		}
	}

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
			__state = new double[0+phi.length+omega.length+1];
			_phi = new double[phi.length];
			_omega = new double[omega.length];
			__pushState();

			try {
				java.lang.reflect.Constructor<?> constructor = __solverClass.getDeclaredConstructor(new Class[] { org.opensourcephysics.numerics.ODE.class });
				__solver = (org.opensourcephysics.numerics.ODESolverInterpolator) constructor.newInstance(new Object[] { this });
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			__eventSolver = new ODEInterpolatorEventSolver(__solver);
		}

		public void __initializeSolver()
		{
			__pushState();
			__eventSolver.initialize(0.05);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__mustReinitialize = true;
		}

		private void __pushState ()
		{
			int __n = 0;
			if (!__mustReinitialize) {
				for (int i=0; i < phi.length; i++) 
					if (__state[i+__n] != phi[i]) {
						__mustReinitialize = true;
						break;
					}
			}
			System.arraycopy(phi,0,__state,__n,phi.length);
			__n += phi.length;
			if (!__mustReinitialize) {
				for (int i=0; i < omega.length; i++) 
					if (__state[i+__n] != omega[i]) {
						__mustReinitialize = true;
						break;
					}
			}
			System.arraycopy(omega,0,__state,__n,omega.length);
			__n += omega.length;
			if (__state[__n] != t) __mustReinitialize = true;
			__state[__n++] = t;
		}

		private boolean __arraysChanged ()
		{
			if (phi.length != _phi.length) return true;
			if (omega.length != _omega.length) return true;
			return false;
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
					CoulombPendulumSimulation.getEjsString("ODEError.Continue"),
					CoulombPendulumSimulation.getEjsString("Error"),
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
			if (__arraysChanged()) __initializeSolver();
			__eventSolver.setStepSize(0.05);
			__eventSolver.setInternalStepSize(0.05);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__pushState();
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			double __t = __eventSolver.step();    // Here the ODE is integrated
			int __n = 0;
			System.arraycopy(__state,__n,phi,0,phi.length);
			__n += phi.length;
			System.arraycopy(__state,__n,omega,0,omega.length);
			__n += omega.length;
			t = __state[__n++];
			if (Double.isNaN(__t)) __errorAction();    // ODE solver error
		}

		public double[] getState () { return __state; }

		public void getRate (double[] __state, double[] __rate)
		{
			__rate[__rate.length-1] = 0.0;
			int __n = 0;
			System.arraycopy(__state,__n,_phi,0,_phi.length);
			__n += _phi.length;
			System.arraycopy(__state,__n,_omega,0,_omega.length);
			__n += _omega.length;
			double __t = __state[__n++];
			double[] phi = _phi;
			double[] omega = _omega;
			double sin = Math.sin(phi[1] - phi[0]);
			double cos = Math.cos(phi[1] - phi[0]);
			double k = (qRed*qGreen*0.009)/(0.017),coeff = 9.8;
			for(int i = 0;i<=1;i++){
				acc[i] = -k*Math.pow(-1, i)*sin/Math.pow(1-cos, 3.0/2.0) - coeff*Math.cos(phi[i]);
			}
			__n = 0;
			for (int i=0,n=_phi.length; i<n; i++) {
				__rate[__n++] = omega[i];
			}
			for (int i=0,n=_omega.length; i<n; i++) {
				__rate[__n++] = acc[i];
			}
			__rate[__n++] = 1.0;
		}

		private org.opensourcephysics.numerics.ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;
		private double[] _phi;    // Working copy of phi used in getRate
		private double[] _omega;    // Working copy of omega used in getRate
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

	public CoulombPendulumSimulation _simulation = null;
	public CoulombPendulumView _view = null;
	public CoulombPendulum _model = this;
	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);

	static {
		org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
	}

	/**
	 * Sets whether the initialization, evolution... pages are enabled
	 * @param _pageName the name of the page (initialization, evolution, constraints...)
	 * @param _mode true if the page is enabled
	 */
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
		if ("FixRel Page".equals(_pageName)) {
			_found = true;
			_isEnabled_constraints1 = _mode;
		}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}

	public void _initialization1 ()
	{
		phi[0] = -1.0;
		phi[1] = -2.0;
		for (int i = 0;i < 2;i++ ){
			x[i] = Math.cos(phi[i]);
			y[i] = Math.sin(phi[i]);
			xDrag[i] = x[i]/2.0;
			yDrag[i] = y[i]/2.0;
			color[i] = i;
		}
	}

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	public double t;
	public double[] x;
	public double[] y;
	public double[] phi;
	public double[] omega;
	public double[] acc;
	public int[] color;
	public double[] xDrag;
	public double[] yDrag;
	public double qGreen;
	public double qRed;

/** Update of Constraints */
	public void _constraints1 ()
	{
		for (int i = 0;i < 2;i++ ){
			x[i] = Math.cos(phi[i]);
			y[i] = Math.sin(phi[i]);
			xDrag[i] = x[i]/2.0;
			yDrag[i] = y[i]/2.0;
		}
	}

	public void newPosition ()
	{
		for (int i = 0;i < 2;i++ ){
			phi[i] = Math.atan2(yDrag[i], xDrag[i]);
			t = 0;
			omega[i] = 0;
		}
	}

	public boolean _method_for_dragParticleSet_visible ()
	{
		return _isPaused();
	}

	public boolean _method_for_dragParticleSet_enabledPosition ()
	{
		return _isPaused();
	}

	public void _method_for_dragParticleSet_dragAction ()
	{
		newPosition();
	}

	public boolean _method_for_dragTextGroup_visible ()
	{
		return _isPaused();
	}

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
		_view.showDocument("./CoulombPendulum/CoulombPendulumStudentWorksheet.pdf");
	}

	public double _method_for_phi1_variable ()
	{
		return phi[1]*180/Math.PI + 90;
	}

	public double _method_for_phi0_variable ()
	{
		return phi[0]*180/Math.PI + 90;
	}

	public void _method_for_dampButton_action ()
	{
		for (int i = 0;i < 2;i++ ){
			omega[i] = 0;
		}
	}

	public void _method_for_greenChargeField_action ()
	{
		qGreen = Math.max(qGreen, 1);
		qGreen = Math.min(qGreen, 4);
	}

	public void _method_for_redCurrentField_action ()
	{
		qRed = Math.max(qRed, 1);
		qRed = Math.min(qRed, 4);
	}

	static public String _getEjsModel() { return "/users/eckerd/coxaj/elec_distribution/CoulombPendulum.xml"; }

	static public String _getModelDirectory() { return "users/eckerd/coxaj/elec_distribution/"; }

	static public Dimension _getEjsAppletDimension() { return new Dimension(397,398); }

	static public Set<String> _getEjsResources() {
		Set<String> list = new HashSet<String>();
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/chargePendulumImage.jpg");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulum.html");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulumLessonPlan.doc");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulumLessonPlan.pdf");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulumStudentWorksheet.doc");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulumStudentWorksheet.pdf");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/ejsPage.css");
		list.add("/users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulum.html");
		return list;
	}

/** Main method */
	public static void main (String[] _args)
	{
		_common_initialization(_args);
		new CoulombPendulum(_args);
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
		return (javax.swing.JComponent) (new CoulombPendulum("drawingFrame", _frame, null, null, _args, true))._getView().getComponent("drawingFrame");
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
