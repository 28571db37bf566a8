/*
 * Wires the model to its view and to the EJS run loop. The constructor creates translation and
 * video helpers, decides from the osp_ejs property whether it runs under EJS, and links model and
 * view in both directions. It then sets the frame rate and steps per display and resets.
 * setViewLocale gives named view elements their titles, sizes, texts, tooltips and images.
 * getWindowsList names the three windows the view holds.
 */
package users.eckerd.coxaj.elec_distribution.ElectricMultipoleField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class ElectricMultipoleFieldSimulation extends Simulation {
	/**
	 * _embedded receives the model's creatingView flag. With it set, autoplay is turned off before
	 * the reset; otherwise after it. Either way, autoplay ends disabled.
	 */
	public ElectricMultipoleFieldSimulation (ElectricMultipoleField _model, String _name,  Frame _frame, URL _codebase,boolean _embedded) { 
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtil();
			try {
				// Only the exact string "true" counts as running under EJS. The catch handles a
				// security manager refusing property access.
				setUnderEjs("true".equals(System.getProperty("osp_ejs")));
			} catch (Exception exc) {
				setUnderEjs(false);
			}
			setCodebase(_codebase);
		setModel(_model);
		// The model's _simulation is set before the view is built and _view right after, so model
		// code running during the reset can reach both.
		_model._simulation = this;
		ElectricMultipoleFieldView _view = new ElectricMultipoleFieldView(this,_name,_frame);
		_model._view = _view;
		setView(_view);
		if (_model._isApplet()) {
			// When launched as an applet, the applet takes over the main window.
			_model._getApplet().captureWindow(_model,"mainFrame");
		}
		setFPS(20);
		// The model asks for one step per display at 20 frames per second.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		if (_embedded) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// The description page is shown at 563 by 383.
		addDescriptionPage("Electric Multipole","users/eckerd/coxaj/elec_distribution/ElectricMultipoleField/ElectricMultipoleField.html", 563, 383);

	}
	public List<String> getWindowsList () {
		List<String> list = new ArrayList<String>();
		list.add("mainFrame");
		list.add("recordDataFrame");
		list.add("hiddenFrame");
		return list;
	}
	public String getMainWindow () { return "mainFrame"; }
	/**
	 * Elements fetched without a chained call get no localized values. The trail axis labels x, y,
	 * E and V match what recordData adds to xytrail, Etrail and Vtrail. The superclass call runs
	 * last.
	 */
	protected void setViewLocale () {
		getView().getElement("mainFrame")
			.setProperty("title","Electrostatic Multipole")
			.setProperty("size","472,533");
		getView().getElement("multipolePlottingPanel");
		getView().getElement("fieldVectorsGroup");
		getView().getElement("vectorField2D");
		getView().getElement("detectorGroup");
		getView().getElement("backGroundShape");
		getView().getElement("imageCircle")
			.setProperty("imageFile","./ElectricMultipoleField/circle.gif");
		getView().getElement("arrow");
		getView().getElement("dragShape");
		getView().getElement("textBoxShape");
		getView().getElement("fieldText");
		getView().getElement("scalarField");
		getView().getElement("voltmeterGroup");
		getView().getElement("backGroundShape2");
		getView().getElement("dragShape2");
		getView().getElement("textBoxShape2");
		getView().getElement("fieldText2");
		getView().getElement("controlPanel")
			.setProperty("size","0,30");
		getView().getElement("chargeControlPanel");
		getView().getElement("chargeSliderLabel")
			.setProperty("text","  q = ");
		getView().getElement("chargeSlider")
			.setProperty("tooltip","Charge");
		getView().getElement("chargeField")
			.setProperty("format","0.00")
			.setProperty("tooltip","Charge.");
		getView().getElement("fieldPotentialPanel");
		// textOn "Field" and textOff "Potential" pair with the model's actionOn and actionOff
		// handlers, which set the table label to E and V.
		getView().getElement("fieldPotentialButton")
			.setProperty("size","100,0")
			.setProperty("tooltip","Show Field/Potential")
			.setProperty("textOn","Field")
			.setProperty("textOff","Potential");
		getView().getElement("buttonPanel2");
		getView().getElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("size","30,20")
			.setProperty("tooltip","Reset.");
		getView().getElement("pdfButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif")
			.setProperty("size","30,20")
			.setProperty("tooltip","Worksheet (pdf).");
		getView().getElement("upperPanel")
			.setProperty("size","0,30");
		getView().getElement("monopoleButton")
			.setProperty("text","monopole");
		getView().getElement("dipoleButton")
			.setProperty("text","dipole");
		getView().getElement("quadrupoleButton")
			.setProperty("text","quadrupole");
		getView().getElement("recordDataFrame")
			.setProperty("title","Data Table")
			.setProperty("size","240,280");
		getView().getElement("dataTable");
		getView().getElement("buttonPanel");
		// Only textOff is set here; the model records a row in its actionOff handler.
		getView().getElement("recordDataButton")
			.setProperty("tooltip","Record data")
			.setProperty("textOff","Record Data");
		getView().getElement("dataToolButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
			.setProperty("tooltip","Data Analysis Tool");
		getView().getElement("clearButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
			.setProperty("tooltip","Clear data.");
		getView().getElement("hiddenFrame")
			.setProperty("title","hiddenFrame")
			.setProperty("size","300,300");
		getView().getElement("plottingPanel")
			.setProperty("title","plottingPanel");
		getView().getElement("xytrail")
			.setProperty("xLabel","x")
			.setProperty("yLabel","y");
		getView().getElement("Etrail")
			.setProperty("xLabel","x")
			.setProperty("yLabel","E");
		getView().getElement("Vtrail")
			.setProperty("xLabel","x")
			.setProperty("yLabel","V");
		super.setViewLocale();
	}
}
