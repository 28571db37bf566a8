package users.eckerd.coxaj.elec_distribution.PointCharge_pkg;

/**
 * A class to define the simulation of the PointCharge model
 */
class PointChargeSimulation extends org.colos.ejs.library.Simulation {

    public PointChargeSimulation(PointCharge _model,String _simName,java.awt.Frame _frame,java.net.URL _codeBase,boolean _isStandAlone) {
        super();
        translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
        videoUtil = new org.colos.ejs.library.utils.VideoUtil();
        try {
            this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        }
        catch(Exception exc) {
            this.setUnderEjs(false);
        }
        this.setCodebase(_codeBase);
        this.setModel(_model);
        _model._simulation = this;
        _model._view = new PointChargeView(this,_simName,_frame);
        this.setView(_model._view);
        if(_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
        this.setFPS(20);
        this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        if(_isStandAlone) {
            setAutoplay(false);
            reset();
        }
        else {
            reset();
            setAutoplay(false);
        }
        addDescriptionPage("PointCharge","users/eckerd/coxaj/elec_distribution/PointChargeWrong/PointCharge.html",563,383); //$NON-NLS-1$
    }

    public java.util.List<String> getWindowsList() {
        java.util.List<String> list = new java.util.ArrayList<String>();
        list.add("mainFrame"); //$NON-NLS-1$
        list.add("recordDataFrame"); //$NON-NLS-1$
        list.add("hiddenFrame"); //$NON-NLS-1$
        return list;
    }

    public String getMainWindow() {
        return "mainFrame"; //$NON-NLS-1$
    }

    protected void setViewLocale() {
        getView().getElement("mainFrame").setProperty("title","Field Vectors").setProperty("size","472,501"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        getView().getElement("vectorFieldPlottingPanel"); //$NON-NLS-1$
        getView().getElement("fieldVectorsGroup"); //$NON-NLS-1$
        getView().getElement("vectorField2D"); //$NON-NLS-1$
        getView().getElement("detectorGroup"); //$NON-NLS-1$
        getView().getElement("backGroundShape");
        getView().getElement("imageCircle").setProperty("imageFile","./PointChargeWrong/circle.gif");
        getView().getElement("arrow");
        getView().getElement("dragShape");
        getView().getElement("textBoxShape");
        getView().getElement("fieldText");
        getView().getElement("charge");
        getView().getElement("controlPanel").setProperty("size","0,30"); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("chargeControlPanel"); //$NON-NLS-1$
        getView().getElement("chargeSliderLabel").setProperty("text","  q = "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
        getView().getElement("chargeSlider").setProperty("tooltip","Charge (uC)"); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("chargeField").setProperty("format","0.00").setProperty("tooltip","Charge."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        getView().getElement("buttonPanel2"); //$NON-NLS-1$
        getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size","30,20").setProperty("tooltip","Reset."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        getView().getElement("pdfButton").setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif").setProperty("size","30,20").setProperty("tooltip","Worksheet (pdf)."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        getView().getElement("recordDataFrame").setProperty("title","Data Table").setProperty("size","304,280"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        getView().getElement("dataTable"); //$NON-NLS-1$
        getView().getElement("buttonPanel"); //$NON-NLS-1$
        getView().getElement("recordDataButton").setProperty("tooltip","Record data").setProperty("textOff","Record Data"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        getView().getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Data Analysis Tool"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        getView().getElement("clearButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Erases Data Table."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
        getView().getElement("hiddenFrame").setProperty("title","hiddenFrame").setProperty("size","300,300"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        getView().getElement("plottingPanel").setProperty("title","plottingPanel"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        getView().getElement("xytrail").setProperty("xLabel","x").setProperty("yLabel","r"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        getView().getElement("Etrail").setProperty("xLabel","r").setProperty("yLabel","E"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        super.setViewLocale();
    }

}
