/*
 * Lets the CoulombForce model run inside an HTML page as an applet. A static block turns off
 * optional OSP tools before any instance exists. init registers resource search paths and builds
 * the model, attaching it to the parent frame when there is one. It then starts the simulation
 * with initEmersion. Reset, initialize and stop are forwarded to the model.
 */
package users.eckerd.coxaj.elec_distribution.CoulombForce_pkg;

import java.awt.Frame;

/**
 * A class to embed simulations into HTML pages
 *
 */
@SuppressWarnings("serial")
public class CoulombForceApplet extends org.colos.ejs.library.LauncherApplet {
    static { // this static block disables the tools as soon as possible
		// The static block runs when the class loads, before init, so these tools are never loaded
		// for the applet.
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;			
	}

  /**
   * Constructor
   */
  public CoulombForceApplet () {
    super ();
  }

  @Override
  public void init () {
    	   super.init ();
    	   // Registers the model directory both under the applet's codebase and as a relative
    	   // path, so resources can be found through either route.
    	   org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+"users/eckerd/coxaj/elec_distribution/");  
     	   org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/elec_distribution/");
// With a parent frame, the view uses the "mainFrame" window name and that frame as owner;
// otherwise both are null.
if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
		  _model = new CoulombForce("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
}
else {
		  _model = new CoulombForce( null, null, getCodeBase(), this, null, true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
}
// Runs only after the model, simulation and view fields are all assigned.
_simulation.initEmersion();
  }

  @Override
  public void _reset() { 
    _model._reset();
  }

  @Override
  public void _initialize() { 
    _model._initialize();
  }
  
  /**
   * Called by the container when the applet is stopped.
   */
  @Override
  public void stop() {
      _model._onExit(); 
    }
}
