/*
 * Connects the model to its view and sets how the run proceeds. The constructor registers the
 * model, builds and registers the view, sets the frame rate and steps per display, resets, and
 * adds a description page. setViewLocale then supplies the window title, sizes, labels, tooltips
 * and button images by element name.
 */
package users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class DipoleTrajectorySimulation extends Simulation {

  public DipoleTrajectorySimulation(DipoleTrajectory _model, String _name, Frame _frame, URL _codeBase, boolean _withGUI) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    // Check if it is under EJS or not
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codeBase); // Needed to find the resource files
    // The model
    setModel(_model);
    // Assigned here, ahead of the reset below, because _initialization1 and computeField read
    // _view.
    _model._simulation = this;
    // The view
    _model._view = new DipoleTrajectoryView(this,_name,_frame);
    setView(_model._view);
    // When running as an applet, the launcher captures the main frame window.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    // Twenty frames per second, with the model's preferred one step per frame.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); 
    // With a GUI, autoplay is switched off before the reset; without one, after it; either way
    // autoplay ends up off.
    if(_withGUI) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
          addDescriptionPage("Dipole","users/eckerd/coxaj/elec_distribution/DipoleTrajectoryWrong/DipoleTrajectory.html",563,383);
  }

  public java.util.List<String> getWindowsList() {
      java.util.List<String> windowsList = new ArrayList<String>();
      windowsList.add("mainFrame");
      return windowsList;
  }
  /**
   * Names the window used as the parent of dialogs, such as the model's solver error prompt.
   */
  public String getMainWindow() { return "mainFrame"; }

  /** Sets the locale */
  protected void setViewLocale() {
    // Elements are looked up by the names declared in the view; lookups without a property call
    // change nothing, and the base class setViewLocale runs last.
    getView().getElement("mainFrame").setProperty("title","Dipole Field")
      .setProperty("size","472,533");
    getView().getElement("fieldPlottingPanel");
    getView().getElement("vectorField2D");
    getView().getElement("dipoleGroup");
    getView().getElement("positiveCharge");
    getView().getElement("negativeCharge");
    getView().getElement("testChargeGroup");
    getView().getElement("testCharge");
    getView().getElement("textBoxShape");
    getView().getElement("collisionText").setProperty("text","Collision!");
    getView().getElement("velocityVector");
    getView().getElement("testChargeTrail");
    getView().getElement("controlPanel").setProperty("size","0,30");
    getView().getElement("separationControlPanel");
    getView().getElement("separationSliderLabel").setProperty("text","  charge separation = ");
    getView().getElement("separationSlider");
    getView().getElement("separationField").setProperty("format","0.00")
      .setProperty("tooltip","Charge separation.");
    getView().getElement("buttonPanel").setProperty("size","120,23");
    getView().getElement("playPauseButton").setProperty("tooltip","play/pause simulation")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("tooltip","Advance simulation one step.");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","Reset");
    getView().getElement("pdfButton").setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif");  super.setViewLocale();
  }
} // end of DipoleTrajectorySimulation class
