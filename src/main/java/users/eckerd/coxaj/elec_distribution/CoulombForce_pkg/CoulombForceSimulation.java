/*
 * Sets up the runtime for the Coulomb force model: the constructor connects a CoulombForce model
 * to a new CoulombForceView, sets pacing, resets the run and registers a description page. The
 * model is given its simulation and view references here, before the view is built. There is a
 * single window, "mainFrame", named consistently in captureWindow, getWindowsList, getMainWindow
 * and setViewLocale. setViewLocale sets fixed titles, sizes, tooltips and formats as literal
 * strings, with no translation lookup.
 */
package users.eckerd.coxaj.elec_distribution.CoulombForce_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * The CoulombForceSimulation class connects the CoulombForce model
 * with its view and configures the simulation run.
 */
@SuppressWarnings("serial")
class CoulombForceSimulation extends Simulation {

  public CoulombForceSimulation (CoulombForce _tempModel, String _name,
                               Frame _tempOwner, URL _tempCodeBase, boolean _initialize) {
    super();
    // Instantiate enclosed utilities  
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    try {
          // Only the exact value "true" sets the flag; if reading the property throws, it is
          // cleared instead.
          this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); // set flag about if under Ejs
    } 
    catch(Exception e) { this.setUnderEjs(false); }
    this.setCodebase(_tempCodeBase); // since setModel requires the codebase
    // Instantiate model
    this.setModel(_tempModel);
    // The model holds this reference before the view exists, so the view can reach the simulation
    // while it is being built.
    _tempModel._simulation = this; 
    // Instantiate view
    this.setView (_tempModel._view = new CoulombForceView(this, _name, _tempOwner));
    // Notify the elements to the launcher information about windows being captured
    if (_tempModel._isApplet()) { _tempModel._getApplet().captureWindow(_tempModel,"mainFrame"); }
    setFPS (20);
    setStepsPerDisplay(_tempModel._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off after exactly one reset; only the order of the two calls
    // differs.
    if (_initialize) { 
       this.setAutoplay (false);
       this.reset(); 
    }
    else { 
       this.reset();  
       this.setAutoplay (false);
    }
    // Registers the HTML description page with a 563 by 383 size.
    addDescriptionPage("Coulomb Force", "users/eckerd/coxaj/elec_distribution/CoulombForceWrong/CoulombForce.html", 563, 383);
  } // end of constructor

  /**
   * A new single-element list is returned on each call.
   */
  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>(); 
    list.add("mainFrame");
    return list;                   
  }

  @Override
  public String getMainWindow() {
    return "mainFrame";
  }



  @SuppressWarnings("deprecation")
  @Override
  protected void setViewLocale() {
    // The window size given here, 472 by 533, is passed as a literal text value.
    getView().getElement("mainFrame").setProperty("title","Multiple Charges").setProperty("size","472,533");
    getView().getElement("vectorFieldPlottingPanel");
    getView().getElement("fieldVectorsGroup");
    getView().getElement("detectorGroup");
    getView().getElement("backGroundShape");
    getView().getElement("dragShape");
    getView().getElement("textBoxShape");
    getView().getElement("fieldText");
    getView().getElement("shapeSet");
    getView().getElement("arrowSet");
    getView().getElement("textBoxGroup");
    getView().getElement("textBoxSet");
    getView().getElement("textGroup");
    getView().getElement("textSet");
    getView().getElement("controlPanel").setProperty("size","0,30");
    getView().getElement("addChargeButton").setProperty("text","Add Charge").setProperty("tooltip","Add another charge.");
    getView().getElement("chargePanel");
    getView().getElement("sliderControlPanel");
    getView().getElement("chargeSliderLabel").setProperty("text","  q = ").setProperty("tooltip","Charge");
    getView().getElement("chargeSlider").setProperty("tooltip","Charge");
    getView().getElement("chargeField").setProperty("format","0.00").setProperty("tooltip","Charge.");
    // The combo box starts at the string "null", which is also colorValue's reset value; setQ
    // matches no colour for it and keeps the current qLabel.
    getView().getElement("comboBox").setProperty("value","null").setProperty("tooltip","Choose charge to change using slider.");
    getView().getElement("buttonPanel");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size","30,20").setProperty("tooltip","Reset.");
    getView().getElement("documentationButton").setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif").setProperty("size","30,20").setProperty("tooltip","Worksheet (pdf).");
    // Called last, after every element here has its properties.
    super.setViewLocale();
  }

} // end of CoulombForceSimulation class
