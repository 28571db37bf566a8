/*
 * Builds the user interface of an electric multipole simulation on the EJS control library and
 * keeps it in step with the model object that the simulation supplies. The constructor links the
 * view to the model, builds every Swing and drawing element in createControl on the event dispatch
 * thread, and then registers a listener for each shared variable. Values move both ways by
 * variable name: propagateValues pushes model fields into the view, and read(String) copies a
 * changed view value back into the matching model field. Twenty-four boolean flags, one per
 * variable, let blockVariable stop a variable from being pushed until read or reset sets its flag
 * again, and reset re-applies the fixed element properties and clears every block.
 */
package users.eckerd.coxaj.elec_distribution.ElectricMultipoleField_pkg;

/**
 * A class to display the view for a simulation
 */
class ElectricMultipoleFieldView extends org.colos.ejs.library.control.EjsControl
                       implements org.colos.ejs.library.View {
  /**
   * Simulation passed to the constructor; propagateValues asks it for the playing and paused state
   * on every push, and it is registered as the "_simulation" target.
   */
  private ElectricMultipoleFieldSimulation _simulation = null;
  /**
   * Model taken from the simulation and cast to ElectricMultipoleField; read and propagateValues
   * work directly on its public fields, so a model field that is renamed must also be renamed here
   * and in the matching string keys.
   */
  private ElectricMultipoleField _model = null;

  
  /**
   * Components returned by getObject() for the named elements built in createControl, cast to
   * their concrete Swing or drawing types; each stays null until createControl assigns it.
   */
  public java.awt.Component mainFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D multipolePlottingPanel;
  public org.opensourcephysics.drawing2d.Group fieldVectorsGroup;
  public org.opensourcephysics.drawing2d.VectorField vectorField2D;
  public org.opensourcephysics.drawing2d.Group detectorGroup;
  public org.opensourcephysics.drawing2d.ElementShape backGroundShape;
  public org.opensourcephysics.drawing2d.ElementImage imageCircle;
  public org.opensourcephysics.drawing2d.ElementArrow arrow;
  public org.opensourcephysics.drawing2d.ElementShape dragShape;
  public org.opensourcephysics.drawing2d.ElementShape textBoxShape;
  public org.opensourcephysics.drawing2d.ElementText fieldText;
  public org.colos.ejs.library.control.drawables.Plot2DWrapper scalarField;
  public org.opensourcephysics.drawing2d.Group voltmeterGroup;
  public org.opensourcephysics.drawing2d.ElementShape backGroundShape2;
  public org.opensourcephysics.drawing2d.ElementShape dragShape2;
  public org.opensourcephysics.drawing2d.ElementShape textBoxShape2;
  public org.opensourcephysics.drawing2d.ElementText fieldText2;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel chargeControlPanel;
  public javax.swing.JLabel chargeSliderLabel;
  public org.colos.ejs.library.control.swing.JSliderDouble chargeSlider;
  public javax.swing.JTextField chargeField;
  public javax.swing.JPanel fieldPotentialPanel;
  public javax.swing.JButton fieldPotentialButton;
  public javax.swing.JPanel buttonPanel2;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton pdfButton;
  public javax.swing.JPanel upperPanel;
  public javax.swing.JRadioButton monopoleButton;
  public javax.swing.JRadioButton dipoleButton;
  public javax.swing.JRadioButton quadrupoleButton;
  /**
   * Second window holding the data table and its buttons; it names no parent, so it is a frame of
   * its own rather than part of mainFrame.
   */
  public java.awt.Component recordDataFrame;
  public org.opensourcephysics.display.DataPanel dataTable;
  public javax.swing.JPanel buttonPanel;
  public javax.swing.JButton recordDataButton;
  public javax.swing.JButton dataToolButton;
  public javax.swing.JButton clearButton;
  /**
   * Frame whose visible property is false in both createControl and reset, so the plotting panel
   * and three trails it holds are not shown by this class.
   */
  public java.awt.Component hiddenFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.drawing2d.ElementTrail xytrail;
  public org.opensourcephysics.drawing2d.ElementTrail Etrail;
  public org.opensourcephysics.drawing2d.ElementTrail Vtrail;

  /**
   * One flag per shared variable, all true at start. blockVariable sets a flag false, which makes
   * propagateValues skip that variable, and both read of the same variable and reset set it true
   * again. For example, after blockVariable("q") a change to _model.q is not sent to the view
   * until read("q") copies the view value into the model and reopens the flag.
   */
  private boolean __q_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __xField_canBeChanged__ = true;
  private boolean __yField_canBeChanged__ = true;
  private boolean __elecField_canBeChanged__ = true;
  private boolean __potential_canBeChanged__ = true;
  private boolean __fieldValue_canBeChanged__ = true;
  private boolean __potentialValue_canBeChanged__ = true;
  private boolean __xDetector_canBeChanged__ = true;
  private boolean __yDetector_canBeChanged__ = true;
  private boolean __xSizeArrow_canBeChanged__ = true;
  private boolean __ySizeArrow_canBeChanged__ = true;
  private boolean __showPotential_canBeChanged__ = true;
  private boolean __collectData_canBeChanged__ = true;
  private boolean __magRow_canBeChanged__ = true;
  private boolean __pole_canBeChanged__ = true;
  private boolean __tableLabel_canBeChanged__ = true;
  private boolean __plotTitle_canBeChanged__ = true;

  /**
   * This builds the view
   */
  public ElectricMultipoleFieldView(ElectricMultipoleFieldSimulation _simulation,String _name,java.awt.Frame _frame) {
    // The parent constructor receives the simulation, name and frame before any field of this
    // class is set.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The model comes from the simulation rather than being created here, and its _view field is
    // pointed back at this object before _resetModel runs, so the back-reference is already in
    // place during that reset and during the build below.
    _model = (ElectricMultipoleField) _simulation.getModel();
    _model._view = this;
    // Registering both objects under the names "_simulation" and "_model" matches the "_model."
    // prefix used by the action and property strings in createControl, such as "_model._onExit()".
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);

    // Reset the model before building the view
    _model._resetModel();

    // Create the view, ready to be called from simulation
    initialize();
    // Sending changes back to the simulation is switched off while the view is initialised, built
    // and first updated, and turned back on only after the second update() below.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then
    // throws; the empty catch swallows that and any malformed value, leaving the user codebase
    // unset while construction goes on.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
    // update() runs once here, before the controls exist, and again after createControl, so the
    // newly built elements also receive the model values.
    update();
    // createControl has to run on the Swing event dispatch thread. If the constructor is already
    // on it the call is direct; otherwise invokeAndWait blocks this thread until the build
    // finishes, so the code after it sees the built elements. Either caught exception is only
    // printed and construction continues, even if some elements were not created.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
      } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch (java.lang.InterruptedException exc) { exc.printStackTrace();
      }
    }
    // Add simulation-specific menu items to the simulation menu
    addElementsMenuEntries();

    // Update it
    update();
    // Updates toward the simulation are enabled only now, after the view has been built and
    // synchronised twice.
    setUpdateSimulation(true);
    
    // Add variable listeners  
    addListener("q", "apply(\"q\")"); 
    // Each addListener call, starting with "q" just above, ties one variable name to the action
    // apply("name"), covering the same 24 names handled by read, propagateValues and
    // blockVariable. They are registered last, so value changes made while building the view do
    // not fire these actions.
    addListener("size", "apply(\"size\")"); 
    addListener("xmin", "apply(\"xmin\")"); 
    addListener("xmax", "apply(\"xmax\")"); 
    addListener("ymin", "apply(\"ymin\")"); 
    addListener("ymax", "apply(\"ymax\")"); 
    addListener("nx", "apply(\"nx\")"); 
    addListener("ny", "apply(\"ny\")"); 
    addListener("xField", "apply(\"xField\")"); 
    addListener("yField", "apply(\"yField\")"); 
    addListener("elecField", "apply(\"elecField\")"); 
    addListener("potential", "apply(\"potential\")"); 
    addListener("fieldValue", "apply(\"fieldValue\")"); 
    addListener("potentialValue", "apply(\"potentialValue\")"); 
    addListener("xDetector", "apply(\"xDetector\")"); 
    addListener("yDetector", "apply(\"yDetector\")"); 
    addListener("xSizeArrow", "apply(\"xSizeArrow\")"); 
    addListener("ySizeArrow", "apply(\"ySizeArrow\")"); 
    addListener("showPotential", "apply(\"showPotential\")"); 
    addListener("collectData", "apply(\"collectData\")"); 
    addListener("magRow", "apply(\"magRow\")"); 
    addListener("pole", "apply(\"pole\")"); 
    addListener("tableLabel", "apply(\"tableLabel\")"); 
    addListener("plotTitle", "apply(\"plotTitle\")");
  }

  /**
   * No variables are read in bulk
   */
  public void read() { }
  /**
   * A variable is read
   * @param _variable java.lang.String
   */
  public void read(String _variable) {
    // Every branch tests with "name".equals(_variable), so a null or unknown name matches nothing
    // and leaves the model unchanged. Scalars are fetched with the getter for the model field's
    // type: getInt for nx, ny and pole, getString for fieldValue, potentialValue, tableLabel and
    // plotTitle, getBoolean for showPotential and collectData, and getDouble for the rest. Setting
    // the flag back to true lifts any block placed by blockVariable.
    if("q".equals(_variable)) {
      _model.q = (getDouble("q")); 
      __q_canBeChanged__ = true;
    }
    if("size".equals(_variable)) {
      _model.size = (getDouble("size")); 
      __size_canBeChanged__ = true;
    }
    if("xmin".equals(_variable)) {
      _model.xmin = (getDouble("xmin")); 
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_variable)) {
      _model.xmax = (getDouble("xmax")); 
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_variable)) {
      _model.ymin = (getDouble("ymin")); 
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_variable)) {
      _model.ymax = (getDouble("ymax")); 
      __ymax_canBeChanged__ = true;
    }
    if("nx".equals(_variable)) {
      _model.nx = (getInt("nx")); 
      __nx_canBeChanged__ = true;
    }
    if("ny".equals(_variable)) {
      _model.ny = (getInt("ny")); 
      __ny_canBeChanged__ = true;
    }
    if("xField".equals(_variable)) { 
      // Arrays are copied element by element into the model's existing xField instead of replacing
      // it, so the model keeps the same array object.
      double[][] temp = ((double[][]) (getValue("xField").getObject()));
      int row = temp.length;
      // The copy is clipped to the smaller size in both dimensions. For a 3 by 5 view array and a
      // 4 by 4 model array, rows 0 to 2 each copy their first 4 values, the fifth column is
      // dropped, and model row 3 keeps its old values.
      if(row>_model.xField.length) row = _model.xField.length;
      for(int r=0;r<row;++r) { 
        int n = temp[r].length;
        // The column limit is worked out row by row, so a ragged array is clipped separately on
        // each row.
        if(n>_model.xField[r].length) n = _model.xField[r].length;
        for(int i=0;i<n;++i) _model.xField[r][i] = temp[r][i];
      }
      __xField_canBeChanged__ = true;
    }
    if("yField".equals(_variable)) { 
      // yField, elecField and potential follow the same clipped in-place copy as xField.
      double[][] temp = ((double[][]) (getValue("yField").getObject()));
      int row = temp.length;
      if(row>_model.yField.length) row = _model.yField.length;
      for(int r=0;r<row;++r) { 
        int n = temp[r].length;
        if(n>_model.yField[r].length) n = _model.yField[r].length;
        for(int i=0;i<n;++i) _model.yField[r][i] = temp[r][i];
      }
      __yField_canBeChanged__ = true;
    }
    if("elecField".equals(_variable)) { 
      // elecField is the array bound to the magnitude property of vectorField2D in createControl,
      // so it drives the arrow colours.
      double[][] temp = ((double[][]) (getValue("elecField").getObject()));
      int row = temp.length;
      if(row>_model.elecField.length) row = _model.elecField.length;
      for(int r=0;r<row;++r) { 
        int n = temp[r].length;
        if(n>_model.elecField[r].length) n = _model.elecField[r].length;
        for(int i=0;i<n;++i) _model.elecField[r][i] = temp[r][i];
      }
      __elecField_canBeChanged__ = true;
    }
    if("potential".equals(_variable)) { 
      // potential is the z data of the scalarField contour plot.
      double[][] temp = ((double[][]) (getValue("potential").getObject()));
      int row = temp.length;
      if(row>_model.potential.length) row = _model.potential.length;
      for(int r=0;r<row;++r) { 
        int n = temp[r].length;
        if(n>_model.potential[r].length) n = _model.potential[r].length;
        for(int i=0;i<n;++i) _model.potential[r][i] = temp[r][i];
      }
      __potential_canBeChanged__ = true;
    }
    // fieldValue and potentialValue are the strings shown by fieldText and fieldText2 through
    // their "%fieldValue%" and "%potentialValue%" text properties.
    if("fieldValue".equals(_variable)) {
      _model.fieldValue = (getString("fieldValue")); 
      __fieldValue_canBeChanged__ = true;
    }
    if("potentialValue".equals(_variable)) {
      _model.potentialValue = (getString("potentialValue")); 
      __potentialValue_canBeChanged__ = true;
    }
    // xDetector and yDetector position both detectorGroup and voltmeterGroup, so a value read here
    // moves both probes.
    if("xDetector".equals(_variable)) {
      _model.xDetector = (getDouble("xDetector")); 
      __xDetector_canBeChanged__ = true;
    }
    if("yDetector".equals(_variable)) {
      _model.yDetector = (getDouble("yDetector")); 
      __yDetector_canBeChanged__ = true;
    }
    // xSizeArrow and ySizeArrow give the sizeX and sizeY of the detector arrow, which
    // createControl pairs with scalex and scaley of 0.20.
    if("xSizeArrow".equals(_variable)) {
      _model.xSizeArrow = (getDouble("xSizeArrow")); 
      __xSizeArrow_canBeChanged__ = true;
    }
    if("ySizeArrow".equals(_variable)) {
      _model.ySizeArrow = (getDouble("ySizeArrow")); 
      __ySizeArrow_canBeChanged__ = true;
    }
    // showPotential sets the visibility of both scalarField and voltmeterGroup and is also the
    // state variable of fieldPotentialButton.
    if("showPotential".equals(_variable)) {
      _model.showPotential = (getBoolean("showPotential")); 
      __showPotential_canBeChanged__ = true;
    }
    // collectData is the active property of dataTable and the state variable of recordDataButton.
    if("collectData".equals(_variable)) {
      _model.collectData = (getBoolean("collectData")); 
      __collectData_canBeChanged__ = true;
    }
    if("magRow".equals(_variable)) { 
      // magRow is the one-dimensional input of dataTable; it is clipped the same way, so a 5-value
      // view array copied into a 3-value model array fills only indices 0 to 2.
      double[] temp = ((double[]) (getValue("magRow").getObject()));
      int n = temp.length;
      if(n>_model.magRow.length) n = _model.magRow.length;
      for(int i=0;i<n;++i) _model.magRow[i] = temp[i];
      __magRow_canBeChanged__ = true;
    }
    if("pole".equals(_variable)) {
      _model.pole = (getInt("pole")); 
      __pole_canBeChanged__ = true;
    }
    if("tableLabel".equals(_variable)) {
      _model.tableLabel = (getString("tableLabel")); 
      __tableLabel_canBeChanged__ = true;
    }
    // plotTitle is shown as the title of multipolePlottingPanel through "%plotTitle%".
    if("plotTitle".equals(_variable)) {
      _model.plotTitle = (getString("plotTitle")); 
      __plotTitle_canBeChanged__ = true;
    }
  }

  /**
   * Model variables are propagated to the view
   */
  @Override
  public void propagateValues()
  {
    // The play and pause state comes from the simulation, not the model, and is sent on every call
    // with no block flag.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each remaining variable is pushed only while its flag is true, so a blocked variable keeps
    // what the view currently holds even if the model field has changed. Arrays are handed to
    // setValue as the model's own references.
    if(__q_canBeChanged__) setValue("q",_model.q);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__nx_canBeChanged__) setValue("nx",_model.nx);
    if(__ny_canBeChanged__) setValue("ny",_model.ny);
    if(__xField_canBeChanged__) setValue("xField",_model.xField);
    if(__yField_canBeChanged__) setValue("yField",_model.yField);
    if(__elecField_canBeChanged__) setValue("elecField",_model.elecField);
    if(__potential_canBeChanged__) setValue("potential",_model.potential);
    if(__fieldValue_canBeChanged__) setValue("fieldValue",_model.fieldValue);
    if(__potentialValue_canBeChanged__) setValue("potentialValue",_model.potentialValue);
    if(__xDetector_canBeChanged__) setValue("xDetector",_model.xDetector);
    if(__yDetector_canBeChanged__) setValue("yDetector",_model.yDetector);
    if(__xSizeArrow_canBeChanged__) setValue("xSizeArrow",_model.xSizeArrow);
    if(__ySizeArrow_canBeChanged__) setValue("ySizeArrow",_model.ySizeArrow);
    if(__showPotential_canBeChanged__) setValue("showPotential",_model.showPotential);
    if(__collectData_canBeChanged__) setValue("collectData",_model.collectData);
    if(__magRow_canBeChanged__) setValue("magRow",_model.magRow);
    if(__pole_canBeChanged__) setValue("pole",_model.pole);
    if(__tableLabel_canBeChanged__) setValue("tableLabel",_model.tableLabel);
    if(__plotTitle_canBeChanged__) setValue("plotTitle",_model.plotTitle);
  }

  /**
   * Sets the blocking status of a variable. 
   * @param _variable java.lang.String
   */
  public void blockVariable(String _variable) {
    // Separate if statements are used rather than else-if; because the names are distinct at most
    // one matches, and a null or unknown name changes no flag.
    if("q".equals(_variable)) __q_canBeChanged__ = false;
    if("size".equals(_variable)) __size_canBeChanged__ = false;
    if("xmin".equals(_variable)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_variable)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_variable)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_variable)) __ymax_canBeChanged__ = false;
    if("nx".equals(_variable)) __nx_canBeChanged__ = false;
    if("ny".equals(_variable)) __ny_canBeChanged__ = false;
    if("xField".equals(_variable)) __xField_canBeChanged__ = false;
    if("yField".equals(_variable)) __yField_canBeChanged__ = false;
    if("elecField".equals(_variable)) __elecField_canBeChanged__ = false;
    if("potential".equals(_variable)) __potential_canBeChanged__ = false;
    if("fieldValue".equals(_variable)) __fieldValue_canBeChanged__ = false;
    if("potentialValue".equals(_variable)) __potentialValue_canBeChanged__ = false;
    if("xDetector".equals(_variable)) __xDetector_canBeChanged__ = false;
    if("yDetector".equals(_variable)) __yDetector_canBeChanged__ = false;
    if("xSizeArrow".equals(_variable)) __xSizeArrow_canBeChanged__ = false;
    if("ySizeArrow".equals(_variable)) __ySizeArrow_canBeChanged__ = false;
    if("showPotential".equals(_variable)) __showPotential_canBeChanged__ = false;
    if("collectData".equals(_variable)) __collectData_canBeChanged__ = false;
    if("magRow".equals(_variable)) __magRow_canBeChanged__ = false;
    if("pole".equals(_variable)) __pole_canBeChanged__ = false;
    if("tableLabel".equals(_variable)) __tableLabel_canBeChanged__ = false;
    if("plotTitle".equals(_variable)) __plotTitle_canBeChanged__ = false;
  }

  /**
   * This creates all the elements of the control
   */
  private void createControl()
  {
    // Create elements
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
            .setProperty("waitForReset", "true")
            .setProperty("visible", "false")
            .setProperty("background", "green")
            .setProperty("size", "100,100");
    // The invisible "_TOP_SECRET_" frame added just before is not kept in a field. mainFrame exits
    // the program when closed and calls _model._onExit(); its size of 472 by 533 at location 5,0
    // puts its right edge at x = 477, just left of recordDataFrame at x = 482.
    mainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "mainFrame")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("exit", "true")
            .setProperty("onExit", "_model._onExit()")
            .setProperty("waitForReset", "true")
            .setProperty("title", "Electrostatic Multipole")
            .setProperty("layout", "border")
            .setProperty("visible", "true")
            .setProperty("location", "5,0")
            .setProperty("size", "472,533")
            .getObject();
    // Each element is added after the parent it names, so the order of these additions has to keep
    // parents first. With autoscale off the visible range comes only from the two model methods
    // for the minimums and from size for both maximums, and square keeps one unit the same length
    // on both axes.
    multipolePlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "multipolePlottingPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "mainFrame")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("minimumX", "%_model._method_for_multipolePlottingPanel_minimumX()%")
            .setProperty("maximumX", "size")
            .setProperty("minimumY", "%_model._method_for_multipolePlottingPanel_minimumY()%")
            .setProperty("maximumY", "size")
            .setProperty("square", "true")
            .setProperty("title", "%plotTitle%")
            .setProperty("majorTicksX", "false")
            .setProperty("majorTicksY", "false")
            .setProperty("fixedGutters", "false")
            .setProperty("interiorBackground", "BLACK")
            .getObject();
    // Visibility of this group comes from a model method, and because vectorField2D and
    // detectorGroup are its children, hiding it also hides the field probe.
    fieldVectorsGroup = (org.opensourcephysics.drawing2d.Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "fieldVectorsGroup")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "multipolePlottingPanel")
            .setProperty("visible", "%_model._method_for_fieldVectorsGroup_visible()%")
            .getObject();
    // The grid spans xmin to xmax and ymin to ymax, with components from xField and yField and
    // magnitude from elecField. With autoscale off the colour range stays fixed at 0 to 4, so the
    // same magnitude keeps the same colour whatever value q has.
    vectorField2D = (org.opensourcephysics.drawing2d.VectorField) addElement(new org.colos.ejs.library.control.drawing2d.ControlVectorField2D(), "vectorField2D")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "fieldVectorsGroup")
            .setProperty("minimumX", "xmin")
            .setProperty("maximumX", "xmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("xcomponent", "xField")
            .setProperty("ycomponent", "yField")
            .setProperty("length", "0.07")
            .setProperty("style", "ARROW")
            .setProperty("elementposition", "CENTERED")
            .setProperty("lineWidth", "3")
            .setProperty("colormode", "SPECTRUM")
            .setProperty("magnitude", "elecField")
            .setProperty("autoscale", "false")
            .setProperty("minimum", "0")
            .setProperty("maximum", "4")
            .getObject();
    // Field probe group placed at xDetector, yDetector; its children give offsets from that point,
    // so x 0, y 0 is the probe's centre.
    detectorGroup = (org.opensourcephysics.drawing2d.Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "detectorGroup")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "fieldVectorsGroup")
            .setProperty("x", "xDetector")
            .setProperty("y", "yDetector")
            .getObject();
    backGroundShape = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "backGroundShape")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("sizeX", "0.35")
            .setProperty("sizeY", "0.35")
            .setProperty("fillColor", "LIGHTGRAY")
            .getObject();
    imageCircle = (org.opensourcephysics.drawing2d.ElementImage) addElement(new org.colos.ejs.library.control.drawing2d.ControlImage2D(), "imageCircle")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("x", "0")
            .setProperty("trueSize", "false")
            .setProperty("sizeX", "0.4")
            .setProperty("sizeY", "0.4")
            .setProperty("imageFile", "./ElectricMultipoleField/circle.gif")
            .getObject();
    // Arrow drawn from the probe centre with sizes xSizeArrow and ySizeArrow; RED line and fill
    // with drawingFill true give a solid arrow over the grey disc and circle image.
    arrow = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "arrow")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("sizeX", "xSizeArrow")
            .setProperty("sizeY", "ySizeArrow")
            .setProperty("scalex", "0.20")
            .setProperty("scaley", "0.20")
            .setProperty("style", "ARROW")
            .setProperty("elementposition", "CENTERED")
            .setProperty("lineColor", "RED")
            .setProperty("fillColor", "RED")
            .setProperty("lineWidth", "4")
            .setProperty("drawingFill", "true")
            .getObject();
    // enabledPosition and movesGroup let the pointer drag this small black square and carry the
    // whole detectorGroup with it; the group's position is bound to xDetector and yDetector, and
    // sensitivity 15 sets how near the pointer must be to pick it up.
    dragShape = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "dragShape")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("sizeX", "0.028")
            .setProperty("sizeY", "0.028")
            .setProperty("enabledPosition", "true")
            .setProperty("movesGroup", "true")
            .setProperty("sensitivity", "15")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "BLACK")
            .getObject();
    // The yellow rounded box at y -.21 sits under fieldText at y -0.22, placing the field reading
    // just below the probe.
    textBoxShape = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "textBoxShape")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("y", "-.21")
            .setProperty("sizeX", "0.25")
            .setProperty("sizeY", "0.08")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("fillColor", "YELLOW")
            .getObject();
    fieldText = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "fieldText")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "detectorGroup")
            .setProperty("x", "0")
            .setProperty("y", "-0.22")
            .setProperty("pixelSize", "true")
            .setProperty("text", "%fieldValue%")
            .setProperty("elementposition", "CENTERED")
            .getObject();
    // Contour plot of the potential array over the same grid as the vector field, visible only
    // while showPotential is true. The z range is fixed from -100 to 200 with 30 levels, so evenly
    // spread levels are (200 - (-100)) / 30 = 10 potential units apart.
    scalarField = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlScalarField(), "scalarField")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "multipolePlottingPanel")
            .setProperty("z", "potential")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "-100")
            .setProperty("maximumZ", "200")
            .setProperty("expandedZ", "30")
            .setProperty("minimumX", "xmin")
            .setProperty("maximumX", "xmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("plotType", "CONTOUR")
            .setProperty("visible", "showPotential")
            .setProperty("levels", "30")
            .setProperty("colormode", "DUALSHADE")
            .setProperty("ceilingcolor", "RED")
            .setProperty("showgrid", "false")
            .getObject();
    // Voltmeter probe at the same xDetector, yDetector position as detectorGroup, but a child of
    // the plotting panel rather than of fieldVectorsGroup, so its visibility follows showPotential
    // instead of the field group's model method.
    voltmeterGroup = (org.opensourcephysics.drawing2d.Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "voltmeterGroup")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "multipolePlottingPanel")
            .setProperty("x", "xDetector")
            .setProperty("y", "yDetector")
            .setProperty("visible", "showPotential")
            .getObject();
    backGroundShape2 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "backGroundShape2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "voltmeterGroup")
            .setProperty("y", ".04")
            .setProperty("sizeX", "0.35")
            .setProperty("sizeY", "0.15")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "LIGHTGRAY")
            .setProperty("lineWidth", "3")
            .getObject();
    // dragShape2 moves voltmeterGroup the same way dragShape moves detectorGroup; since both
    // groups are bound to xDetector and yDetector, the other probe follows once the new values are
    // propagated.
    dragShape2 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "dragShape2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "voltmeterGroup")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("sizeX", "0.028")
            .setProperty("sizeY", "0.028")
            .setProperty("enabledPosition", "true")
            .setProperty("movesGroup", "true")
            .setProperty("sensitivity", "15")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "BLACK")
            .getObject();
    textBoxShape2 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "textBoxShape2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "voltmeterGroup")
            .setProperty("y", ".06")
            .setProperty("sizeX", "0.3")
            .setProperty("sizeY", "0.08")
            .setProperty("visible", "true")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("fillColor", "YELLOW")
            .getObject();
    // fieldText2 at y .05 lies over textBoxShape2 at y .06, inside the grey backGroundShape2 at y
    // .04, so the potential reading appears in a box just above the probe point.
    fieldText2 = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "fieldText2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "voltmeterGroup")
            .setProperty("x", "0")
            .setProperty("y", ".05")
            .setProperty("pixelSize", "true")
            .setProperty("text", "%potentialValue%")
            .getObject();
    // Bottom strip of mainFrame, 30 pixels high, holding the charge controls in its centre, the
    // field/potential toggle on the east and the reset and worksheet buttons on the west.
    controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "south")
            .setProperty("parent", "mainFrame")
            .setProperty("layout", "border")
            .setProperty("size", "0,30")
            .setProperty("borderType", "LOWERED_ETCHED")
            .getObject();
    chargeControlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "chargeControlPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "controlPanel")
            .setProperty("layout", "border")
            .getObject();
    chargeSliderLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "chargeSliderLabel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "chargeControlPanel")
            .setProperty("text", "  q = ")
            .getObject();
    // Slider bound to q over 0.0 to 5.0; dragging calls the model's drag action, and chargeField
    // beside it, bound to the same q, shows the value.
    chargeSlider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "chargeSlider")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "chargeControlPanel")
            .setProperty("variable", "q")
            .setProperty("minimum", "0.0")
            .setProperty("maximum", "5.0")
            .setProperty("dragaction", "_model._method_for_chargeSlider_dragaction()")
            .setProperty("tooltip", "Charge")
            .getObject();
    // Display of q that cannot be edited, formatted as 0.00, so q = 1.5 appears as 1.50 in a field
    // three columns wide.
    chargeField = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "chargeField")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "chargeControlPanel")
            .setProperty("variable", "q")
            .setProperty("format", "0.00")
            .setProperty("editable", "false")
            .setProperty("action", "_model._method_for_chargeField_action()")
            .setProperty("columns", "3")
            .setProperty("tooltip", "Charge.")
            .getObject();
    // This panel is created with visible false and reset sets it false again, so
    // fieldPotentialButton inside it starts hidden.
    fieldPotentialPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "fieldPotentialPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "controlPanel")
            .setProperty("layout", "border")
            .setProperty("visible", "false")
            .getObject();
    // Two-state button tied to showPotential: the on state shows the text Field and runs actionOn,
    // the off state shows Potential and runs actionOff.
    fieldPotentialButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "fieldPotentialButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "fieldPotentialPanel")
            .setProperty("variable", "showPotential")
            .setProperty("enabled", "true")
            .setProperty("size", "100,0")
            .setProperty("tooltip", "Show Field/Potential")
            .setProperty("textOn", "Field")
            .setProperty("actionOn", "_model._method_for_fieldPotentialButton_actionOn()")
            .setProperty("textOff", "Potential")
            .setProperty("actionOff", "_model._method_for_fieldPotentialButton_actionOff()")
            .getObject();
    buttonPanel2 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonPanel2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "controlPanel")
            .setProperty("layout", "border")
            .getObject();
    // Reset and worksheet buttons use image resources from the library, call model methods, and
    // are fixed at 30 by 20 pixels inside buttonPanel2.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "buttonPanel2")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
            .setProperty("action", "_model._method_for_resetButton_action()")
            .setProperty("size", "30,20")
            .setProperty("tooltip", "Reset.")
            .getObject();
    pdfButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "pdfButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "buttonPanel2")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/value.gif")
            .setProperty("action", "_model._method_for_pdfButton_action()")
            .setProperty("size", "30,20")
            .setProperty("tooltip", "Worksheet (pdf).")
            .getObject();
    upperPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "upperPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "north")
            .setProperty("parent", "mainFrame")
            .setProperty("layout", "FLOW:center,0,0")
            .setProperty("size", "0,30")
            .setProperty("borderType", "LOWERED_ETCHED")
            .getObject();
    // Each of the three radio buttons calls its own model method when switched on; only
    // monopoleButton starts selected, and noUnselect stops a selected button from being turned off
    // by clicking it again.
    monopoleButton = (javax.swing.JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "monopoleButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "upperPanel")
            .setProperty("selected", "true")
            .setProperty("text", "monopole")
            .setProperty("noUnselect", "true")
            .setProperty("actionon", "_model._method_for_monopoleButton_actionon()")
            .getObject();
    dipoleButton = (javax.swing.JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "dipoleButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "upperPanel")
            .setProperty("text", "dipole")
            .setProperty("noUnselect", "true")
            .setProperty("actionon", "_model._method_for_dipoleButton_actionon()")
            .getObject();
    quadrupoleButton = (javax.swing.JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "quadrupoleButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "upperPanel")
            .setProperty("text", "quadrupole")
            .setProperty("noUnselect", "true")
            .setProperty("actionon", "_model._method_for_quadrupoleButton_actionon()")
            .getObject();
    // Data window placed at 482,1 with size 240 by 280, to the right of mainFrame.
    recordDataFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "recordDataFrame")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("waitForReset", "true")
            .setProperty("title", "Data Table")
            .setProperty("layout", "border")
            .setProperty("visible", "true")
            .setProperty("location", "482,1")
            .setProperty("size", "240,280")
            .getObject();
    // dataTable takes magRow as its input and is active only while collectData is true; norepeat
    // false keeps a row even when it equals the previous one, and the column names come from a
    // model method.
    dataTable = (org.opensourcephysics.display.DataPanel) addElement(new org.colos.ejs.library.control.swing.ControlDataTable(), "dataTable")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "recordDataFrame")
            .setProperty("input", "magRow")
            .setProperty("active", "collectData")
            .setProperty("norepeat", "false")
            .setProperty("showRowNumber", "false")
            .setProperty("columnNames", "%_model._method_for_dataTable_columnNames()%")
            .getObject();
    buttonPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "south")
            .setProperty("parent", "recordDataFrame")
            .setProperty("layout", "FLOW:center,0,0")
            .getObject();
    // recordDataButton toggles collectData; only its off-state text and off action are set here.
    recordDataButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "recordDataButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "buttonPanel")
            .setProperty("variable", "collectData")
            .setProperty("tooltip", "Record data")
            .setProperty("textOff", "Record Data")
            .setProperty("actionOff", "_model._method_for_recordDataButton_actionOff()")
            .getObject();
    // Data tool and clear buttons each call a model method from the flow-laid buttonPanel under
    // the table.
    dataToolButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "dataToolButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "buttonPanel")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
            .setProperty("action", "_model._method_for_dataToolButton_action()")
            .setProperty("tooltip", "Data Analysis Tool")
            .getObject();
    clearButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "clearButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "buttonPanel")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif")
            .setProperty("action", "_model._method_for_clearButton_action()")
            .setProperty("tooltip", "Clear data.")
            .getObject();
    // hiddenFrame and its autoscaling plottingPanel are created with visible false.
    hiddenFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "hiddenFrame")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("waitForReset", "true")
            .setProperty("title", "hiddenFrame")
            .setProperty("layout", "border")
            .setProperty("visible", "false")
            .setProperty("size", "300,300")
            .getObject();
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "plottingPanel")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "hiddenFrame")
            .setProperty("autoscaleX", "true")
            .setProperty("autoscaleY", "true")
            .setProperty("title", "plottingPanel")
            .getObject();
    // Three trails with norepeat true, so a point equal to the previous one is not added again;
    // they are labelled x-y, x-E and x-V.
    xytrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "xytrail")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "plottingPanel")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "y")
            .getObject();
    Etrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "Etrail")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "plottingPanel")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "E")
            .getObject();
    Vtrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "Vtrail")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "plottingPanel")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "V")
            .getObject();
  }

  /**
   * Resets the view to its default configuration
   */
  @Override
  public void reset()
  {
    // Only the fixed property values from createControl are re-applied; properties bound to
    // variables or model expressions, parents and actions are left as they were set at creation.
    getElement("mainFrame")
            .setProperty("title", "Electrostatic Multipole")
            .setProperty("visible", "true");
    getElement("multipolePlottingPanel")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("square", "true")
            .setProperty("majorTicksX", "false")
            .setProperty("majorTicksY", "false")
            .setProperty("fixedGutters", "false")
            .setProperty("interiorBackground", "BLACK");
    // Elements whose creation set only parents, bindings or actions are fetched with nothing to
    // restore.
    getElement("fieldVectorsGroup");
    getElement("vectorField2D")
            .setProperty("length", "0.07")
            .setProperty("style", "ARROW")
            .setProperty("elementposition", "CENTERED")
            .setProperty("lineWidth", "3")
            .setProperty("colormode", "SPECTRUM")
            .setProperty("autoscale", "false")
            .setProperty("minimum", "0")
            .setProperty("maximum", "4");
    getElement("detectorGroup");
    getElement("backGroundShape")
            .setProperty("sizeX", "0.35")
            .setProperty("sizeY", "0.35")
            .setProperty("fillColor", "LIGHTGRAY");
    getElement("imageCircle")
            .setProperty("x", "0")
            .setProperty("trueSize", "false")
            .setProperty("sizeX", "0.4")
            .setProperty("sizeY", "0.4")
            .setProperty("imageFile", "./ElectricMultipoleField/circle.gif");
    getElement("arrow")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("scalex", "0.20")
            .setProperty("scaley", "0.20")
            .setProperty("style", "ARROW")
            .setProperty("elementposition", "CENTERED")
            .setProperty("lineColor", "RED")
            .setProperty("fillColor", "RED")
            .setProperty("lineWidth", "4")
            .setProperty("drawingFill", "true");
    getElement("dragShape")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("sizeX", "0.028")
            .setProperty("sizeY", "0.028")
            .setProperty("enabledPosition", "true")
            .setProperty("movesGroup", "true")
            .setProperty("sensitivity", "15")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "BLACK");
    getElement("textBoxShape")
            .setProperty("y", "-.21")
            .setProperty("sizeX", "0.25")
            .setProperty("sizeY", "0.08")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("fillColor", "YELLOW");
    getElement("fieldText")
            .setProperty("x", "0")
            .setProperty("y", "-0.22")
            .setProperty("pixelSize", "true")
            .setProperty("elementposition", "CENTERED");
    // The contour settings are restored to the fixed -100 to 200 range with 30 levels, while z and
    // visible stay bound to potential and showPotential.
    getElement("scalarField")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "-100")
            .setProperty("maximumZ", "200")
            .setProperty("expandedZ", "30")
            .setProperty("plotType", "CONTOUR")
            .setProperty("levels", "30")
            .setProperty("colormode", "DUALSHADE")
            .setProperty("ceilingcolor", "RED")
            .setProperty("showgrid", "false");
    getElement("voltmeterGroup");
    getElement("backGroundShape2")
            .setProperty("y", ".04")
            .setProperty("sizeX", "0.35")
            .setProperty("sizeY", "0.15")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "LIGHTGRAY")
            .setProperty("lineWidth", "3");
    getElement("dragShape2")
            .setProperty("x", "0")
            .setProperty("y", "0")
            .setProperty("sizeX", "0.028")
            .setProperty("sizeY", "0.028")
            .setProperty("enabledPosition", "true")
            .setProperty("movesGroup", "true")
            .setProperty("sensitivity", "15")
            .setProperty("lineColor", "BLACK")
            .setProperty("fillColor", "BLACK");
    getElement("textBoxShape2")
            .setProperty("y", ".06")
            .setProperty("sizeX", "0.3")
            .setProperty("sizeY", "0.08")
            .setProperty("visible", "true")
            .setProperty("style", "ROUND_RECTANGLE")
            .setProperty("fillColor", "YELLOW");
    getElement("fieldText2")
            .setProperty("x", "0")
            .setProperty("y", ".05")
            .setProperty("pixelSize", "true");
    getElement("controlPanel")
            .setProperty("size", "0,30")
            .setProperty("borderType", "LOWERED_ETCHED");
    getElement("chargeControlPanel");
    getElement("chargeSliderLabel")
            .setProperty("text", "  q = ");
    getElement("chargeSlider")
            .setProperty("minimum", "0.0")
            .setProperty("maximum", "5.0")
            .setProperty("tooltip", "Charge");
    getElement("chargeField")
            .setProperty("format", "0.00")
            .setProperty("editable", "false")
            .setProperty("columns", "3")
            .setProperty("tooltip", "Charge.");
    getElement("fieldPotentialPanel")
            .setProperty("visible", "false");
    getElement("fieldPotentialButton")
            .setProperty("enabled", "true")
            .setProperty("size", "100,0")
            .setProperty("tooltip", "Show Field/Potential")
            .setProperty("textOn", "Field")
            .setProperty("textOff", "Potential");
    getElement("buttonPanel2");
    getElement("resetButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
            .setProperty("size", "30,20")
            .setProperty("tooltip", "Reset.");
    getElement("pdfButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/value.gif")
            .setProperty("size", "30,20")
            .setProperty("tooltip", "Worksheet (pdf).");
    getElement("upperPanel")
            .setProperty("size", "0,30")
            .setProperty("borderType", "LOWERED_ETCHED");
    // Restores monopole as the selected radio button.
    getElement("monopoleButton")
            .setProperty("selected", "true")
            .setProperty("text", "monopole")
            .setProperty("noUnselect", "true");
    getElement("dipoleButton")
            .setProperty("text", "dipole")
            .setProperty("noUnselect", "true");
    getElement("quadrupoleButton")
            .setProperty("text", "quadrupole")
            .setProperty("noUnselect", "true");
    getElement("recordDataFrame")
            .setProperty("title", "Data Table")
            .setProperty("visible", "true");
    getElement("dataTable")
            .setProperty("norepeat", "false")
            .setProperty("showRowNumber", "false");
    getElement("buttonPanel");
    getElement("recordDataButton")
            .setProperty("tooltip", "Record data")
            .setProperty("textOff", "Record Data");
    getElement("dataToolButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
            .setProperty("tooltip", "Data Analysis Tool");
    getElement("clearButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif")
            .setProperty("tooltip", "Clear data.");
    getElement("hiddenFrame")
            .setProperty("title", "hiddenFrame")
            .setProperty("visible", "false");
    getElement("plottingPanel")
            .setProperty("autoscaleX", "true")
            .setProperty("autoscaleY", "true")
            .setProperty("title", "plottingPanel");
    getElement("xytrail")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "y");
    getElement("Etrail")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "E");
    getElement("Vtrail")
            .setProperty("norepeat", "true")
            .setProperty("xLabel", "x")
            .setProperty("yLabel", "V");
    // Every block flag is reopened before super.reset(), so no variable stays blocked from before
    // the reset.
    __q_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __elecField_canBeChanged__ = true;
    __potential_canBeChanged__ = true;
    __fieldValue_canBeChanged__ = true;
    __potentialValue_canBeChanged__ = true;
    __xDetector_canBeChanged__ = true;
    __yDetector_canBeChanged__ = true;
    __xSizeArrow_canBeChanged__ = true;
    __ySizeArrow_canBeChanged__ = true;
    __showPotential_canBeChanged__ = true;
    __collectData_canBeChanged__ = true;
    __magRow_canBeChanged__ = true;
    __pole_canBeChanged__ = true;
    __tableLabel_canBeChanged__ = true;
    __plotTitle_canBeChanged__ = true;
    // The parent reset runs last, after the properties and flags above have been restored.
    super.reset();
  }
}
