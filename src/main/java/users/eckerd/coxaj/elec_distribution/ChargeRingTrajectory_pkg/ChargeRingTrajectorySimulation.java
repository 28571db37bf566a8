/*
 * Builds the runtime for the ring-of-charge trajectory simulation: the constructor links an
 * existing ChargeRingTrajectory model to a new ChargeRingTrajectoryView and sets its pacing. It
 * then resets the run and registers a description page. The two window names returned by
 * getWindowsList must match the view elements that setViewLocale looks up. setViewLocale applies a
 * translated title, size, tooltip, label text or number format to each named element, falling back
 * to the quoted default string when no translation exists.
 */
package users.eckerd.coxaj.elec_distribution.ChargeRingTrajectory_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * The ChargeRingTrajectorySimulation class connects the ChargeRingTrajectory model
 * with its view and configures the simulation run.
 */
@SuppressWarnings("serial")
class ChargeRingTrajectorySimulation extends Simulation {

  /**
   * The steps run in a fixed order: utilities, then the EJS flag, then the codebase, model,
   * back-reference and view, and finally timing and reset. The view is created only after the
   * model knows this simulation, so view construction can reach the simulation through the model.
   */
  public ChargeRingTrajectorySimulation (ChargeRingTrajectory _tempModel, String _name,
                               Frame _tempOwner, URL _tempCodeBase, boolean _initialize) {
    super();
    // Instantiate enclosed utilities  
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
          // The flag is true only when the system property equals the exact string "true". If
          // reading the property throws, the catch clears the flag rather than aborting
          // construction.
          this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); // set flag about if under Ejs
    } 
    catch(Exception e) { this.setUnderEjs(false); }
    this.setCodebase(_tempCodeBase); // since setModel requires the codebase
    // Instantiate model
    this.setModel(_tempModel);
    // The back-reference is set before the view is built, because the view receives this
    // simulation and may call back into the model during construction.
    _tempModel._simulation = this; 
    // Instantiate view
    this.setView (_tempModel._view = new ChargeRingTrajectoryView(this, _name, _tempOwner));
    // Notify the elements to the launcher information about windows being captured
    if (_tempModel._isApplet()) { _tempModel._getApplet().captureWindow(_tempModel,"ChargeRing"); }
    // Targets 20 display frames per second. The model's preferred value, read on the next line,
    // sets how many model steps run between frames.
    setFPS (20);
    setStepsPerDisplay(_tempModel._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and exactly one reset. Only their order differs: with
    // _initialize, autoplay is disabled before the reset runs; otherwise the reset runs while
    // autoplay still has its earlier setting.
    if (_initialize) { 
       this.setAutoplay (false);
       this.reset(); 
    }
    else { 
       this.reset();  
       this.setAutoplay (false);
    }
    // The page title, the HTML resource path and the 563 by 383 size are passed as they stand to
    // the library.
    addDescriptionPage("Charge Ring Trajectory", "users/eckerd/coxaj/elec_distribution/ChargeRingTrajectory/ChargeRingTrajectory.html", 563, 383);
  } // end of constructor

  /**
   * Lists the two top-level windows by the same element names that setViewLocale configures. A new
   * list is built on every call, so callers may modify it.
   */
  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>(); 
    list.add("ChargeRing");
    list.add("plottingFrame");
    return list;                   
  }

  /**
   * Must name one of the windows in getWindowsList; "ChargeRing" is also the name passed to
   * captureWindow for applets.
   */
  @Override
  public String getMainWindow() {
    return "ChargeRing";
  }

  /**
   * Each translateString call takes a key of the form View.element.property and a default. Most
   * defaults are quoted string literals such as "\"437,404\"". Elements with nothing to translate
   * are still fetched by name. The superclass implementation runs last, after every element here
   * has its properties.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected void setViewLocale() {
    getView().getElement("ChargeRing").setProperty("title",translateString("View.ChargeRing.title","\"Ring of Charge\"")).setProperty("size",translateString("View.ChargeRing.size","\"437,404\""));
    getView().getElement("drawingPanelCharges");
    getView().getElement("vectorField3D");
    getView().getElement("testCharge");
    getView().getElement("testChargeTrail3D");
    getView().getElement("chargeRingsphereSet3D");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel");
    getView().getElement("playPauseButton").setProperty("size",translateString("View.playPauseButton.size","\"33,24\"")).setProperty("tooltip",translateString("View.playPauseButton.tooltip","\"Play/pause.\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\"")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("size",translateString("View.stepButton.size","\"33,24\"")).setProperty("tooltip",translateString("View.stepButton.tooltip","\"Step.\""));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("size",translateString("View.resetButton.size","\"33,24\"")).setProperty("tooltip",translateString("View.resetButton.tooltip","\"Reset.\""));
    getView().getElement("pdfButton").setProperty("image",translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\"")).setProperty("size",translateString("View.pdfButton.size","\"33,24\"")).setProperty("tooltip",translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\""));
    getView().getElement("ringPanel");
    getView().getElement("ringRadiusSlider").setProperty("tooltip",translateString("View.ringRadiusSlider.tooltip","\"Radius of Ring of Charge (cm).\""));
    getView().getElement("ringRadiusLabel").setProperty("text",translateString("View.ringRadiusLabel.text","\" R \""));
    getView().getElement("ringRadiusField").setProperty("format",translateString("View.ringRadiusField.format","\"0.0\"")).setProperty("tooltip",translateString("View.ringRadiusField.tooltip","\"Radius of ring of charge (cm).\""));
    getView().getElement("showFieldPanel");
    getView().getElement("showFieldCheckBox").setProperty("text",translateString("View.showFieldCheckBox.text","\"Show Field\"")).setProperty("tooltip",translateString("View.showFieldCheckBox.tooltip","\"Show/Hide Electric Field.\""));
    getView().getElement("topPanel");
    getView().getElement("xPanel");
    getView().getElement("xLabel").setProperty("text",translateString("View.xLabel.text","\"x=\""));
    getView().getElement("xField").setProperty("format",translateString("View.xField.format","\"0.0\"")).setProperty("tooltip",translateString("View.xField.tooltip","\"x position (cm).\""));
    getView().getElement("vxLabel").setProperty("text",translateString("View.vxLabel.text","\" vx=\""));
    getView().getElement("vxField").setProperty("format",translateString("View.vxField.format","\"0.0\"")).setProperty("tooltip",translateString("View.vxField.tooltip","\"Velocity in x direction (cm/ms).\""));
    getView().getElement("yPanel");
    getView().getElement("yLabel").setProperty("text",translateString("View.yLabel.text","\"  y=\""));
    getView().getElement("yField").setProperty("format",translateString("View.yField.format","\"0.0\"")).setProperty("tooltip",translateString("View.yField.tooltip","\"y position (cm).\""));
    getView().getElement("vyLabel").setProperty("text",translateString("View.vyLabel.text","\" vy=\""));
    getView().getElement("vyField").setProperty("format",translateString("View.vyField.format","\"0.0\"")).setProperty("tooltip",translateString("View.vyField.tooltip","\"Velocity in y direction (cm/ms).\""));
    getView().getElement("zPanel");
    getView().getElement("zLabel").setProperty("text",translateString("View.zLabel.text","\" z=\""));
    getView().getElement("zField").setProperty("format",translateString("View.zField.format","\"0.0\"")).setProperty("tooltip",translateString("View.zField.tooltip","\"z position(cm).\""));
    getView().getElement("vzLabel").setProperty("text",translateString("View.vzLabel.text","\" vz=\""));
    getView().getElement("vzField").setProperty("format",translateString("View.vzField.format","\"0.0\"")).setProperty("tooltip",translateString("View.vzField.tooltip","\"Velocity in z direction (cm/ms).\""));
    // The second window holds the time plot; its title and size follow the same key pattern as the
    // main window.
    getView().getElement("plottingFrame").setProperty("title",translateString("View.plottingFrame.title","\"Data Plot\"")).setProperty("size",translateString("View.plottingFrame.size","\"439,289\""));
    // The axis titles state the units shown: time in ms, position in cm and velocity in cm/ms.
    getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"Position and Velocity vs. Time\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"t (ms)\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"x(cm), vx (cm/ms)\""));
    getView().getElement("xTrail");
    getView().getElement("vxTrail");
    getView().getElement("buttonsPanel2");
    getView().getElement("dataToolButton").setProperty("image",translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\"")).setProperty("tooltip",translateString("View.dataToolButton.tooltip","\"Data analysis tool.\""));
    getView().getElement("clearButton").setProperty("image",translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\"")).setProperty("tooltip",translateString("View.clearButton.tooltip","\"Clear data.\""));
    // Delegates to the base class once all element properties are set.
    super.setViewLocale();
  }

} // end of ChargeRingTrajectorySimulation class
