/*
 * Creates the simulation that ties a CoulombPendulum model to its view and drives it with a fixed
 * frame rate and step count. The constructor runs in a set order: it stores the model, builds the
 * view and writes it back into the model, registers the view, and only then resets. setViewLocale
 * pushes translated titles, sizes, tooltips, formats and label texts into named view elements and
 * then hands over to the superclass. "drawingFrame" is the only window listed and is also the main
 * window.
 */
package users.eckerd.coxaj.elec_distribution.CoulombPendulum_pkg;

class CoulombPendulumSimulation extends org.colos.ejs.library.Simulation
{

	public CoulombPendulumSimulation (CoulombPendulum _model, String _name, java.awt.Frame _frame, java.net.URL _url, boolean _autoplay)
	{
		translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		try {
			// Under-EJS mode is on only when the osp_ejs system property is exactly "true"; a
			// missing property gives false, and any exception while reading it also falls back to
			// false.
			setUnderEjs (("true".equals(System.getProperty("osp_ejs"))));
		} catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_url);
		setModel (_model);
		// Both model references are filled here, so the model already has its simulation and view
		// when reset() runs further down.
		_model._simulation = this;
		_model._view = new CoulombPendulumView (this,_name,_frame);
		setView(_model._view);
		// Only when the model runs as an applet does the launcher take over the drawingFrame
		// window.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(20);
		// The model returns 1, so each displayed frame follows a single model step.
		setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
		// Both branches call reset() once and leave autoplay off; _autoplay only decides whether
		// setAutoplay(false) runs before or after the reset.
		if (_autoplay) { setAutoplay(false); reset(); }
		else { reset(); setAutoplay(false); }
		// Registers the HTML description page with a preferred size of 563 by 383 pixels.
		addDescriptionPage("Coulomb Pendulum","users/eckerd/coxaj/elec_distribution/CoulombPendulum/CoulombPendulum.html",563,383);
	}

	public java.util.List<String> getWindowsList() 
	{
		java.util.List<String> result = new java.util.ArrayList<String>();
		result.add("drawingFrame");
		return result;
	}

	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale ()
	{
		// translateString returns the given default when the key has no translation; the defaults
		// keep their embedded quotes as part of the property value, for example the size
		// "397,375".
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Coulomb Pendulum\"")).setProperty("size",translateString("View.drawingFrame.size","\"397,375\""));
		// Elements without translatable properties are still looked up, and the result is not
		// used.
		getView().getElement("drawingPanel");
		getView().getElement("axisGroup");
		getView().getElement("xAxis");
		getView().getElement("yAxis");
		getView().getElement("supportPoint");
		getView().getElement("chargeSet");
		getView().getElement("supportSet");
		getView().getElement("dragParticleSet");
		getView().getElement("dragTextGroup");
		getView().getElement("dragText").setProperty("text",translateString("View.dragText.text","\"Drag Me\""));
		getView().getElement("buttonsPanel");
		getView().getElement("controlPanel");
		getView().getElement("playPauseButton").setProperty("size",translateString("View.playPauseButton.size","\"30,20\"")).setProperty("tooltip",translateString("View.playPauseButton.tooltip","\"Play/Pause.\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("size",translateString("View.stepButton.size","\"30,20\"")).setProperty("tooltip",translateString("View.stepButton.tooltip","\"Step.\""));
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("size",translateString("View.resetButton.size","\"30,20\"")).setProperty("tooltip",translateString("View.resetButton.tooltip","\"Reset.\""));
		getView().getElement("pdfButton").setProperty("image",translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\"")).setProperty("size",translateString("View.pdfButton.size","\"30,20\"")).setProperty("tooltip",translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\""));
		getView().getElement("anglePanel");
		// The label text holds $\phi$ in the default string, and the element receives it as
		// written.
		getView().getElement("phi1Label").setProperty("text",translateString("View.phi1Label.text","\"  $\\phi$ Green\""));
		getView().getElement("phi1").setProperty("format",translateString("View.phi1.format","\"0\"")).setProperty("tooltip",translateString("View.phi1.tooltip","\"Angle between green charge and vertical.\""));
		getView().getElement("phi0Label").setProperty("text",translateString("View.phi0Label.text","\"  $\\phi$ Red\""));
		getView().getElement("phi0").setProperty("format",translateString("View.phi0.format","\"0\"")).setProperty("tooltip",translateString("View.phi0.tooltip","\"Angle between red charge and vertical.\""));
		getView().getElement("dampPanel");
		getView().getElement("dampButton").setProperty("text",translateString("View.dampButton.text","\"v =0\"")).setProperty("tooltip",translateString("View.dampButton.tooltip","\"Set v=0 for both charges.\""));
		getView().getElement("leftPanel").setProperty("borderTitle",translateString("View.leftPanel.borderTitle","\"I\""));
		getView().getElement("greenChargePanel");
		getView().getElement("greenSlider").setProperty("tooltip",translateString("View.greenSlider.tooltip","\"Green charge\""));
		getView().getElement("greenChargeField").setProperty("format",translateString("View.greenChargeField.format","\"0\"")).setProperty("tooltip",translateString("View.greenChargeField.tooltip","\"Green charge\""));
		getView().getElement("redChargePanel");
		getView().getElement("redSlider").setProperty("tooltip",translateString("View.redSlider.tooltip","\"Red Charge\""));
		getView().getElement("redCurrentField").setProperty("format",translateString("View.redCurrentField.format","\"0\"")).setProperty("tooltip",translateString("View.redCurrentField.tooltip","\"Charge Red\""));
		// The superclass is called only after every element property above has been set.
		super.setViewLocale();
	}

}
