/*
 * Connects a dipole-field trajectory model to a Swing window with a 2D plot, and copies values
 * both ways between the model's public fields and named view variables. The constructor links view
 * and model, resets the model, builds every element on the Swing event thread, and then registers
 * one listener per variable. When a control changes a variable, read(String) copies it into the
 * model and re-enables its propagation. propagateValues() pushes the play state and every
 * unblocked model variable back out to the elements. A per-variable flag decides which variables
 * propagateValues may overwrite: blockVariable clears the flag, and read(String) or reset() sets
 * it again.
 */
package users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

//START OF VARIABLE DECLARATIONS
class DipoleTrajectoryView extends EjsControl implements View { 

  /**
   * Supplies the play and pause state that propagateValues reports on every call; it is set once
   * in the constructor.
   */
  private DipoleTrajectorySimulation _simulation = null;
  /**
   * Model whose public fields read(String) writes and propagateValues reads; the constructor also
   * stores this view in the model's _view field, so each side holds the other.
   */
  private DipoleTrajectory  _model = null;

  /**
   * Element fields stay null until createControl runs. Each is then filled from its element's
   * getObject(), cast to the Swing or drawing type that element wraps, so code that touches them
   * earlier sees null.
   */
  public java.awt.Component mainFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D fieldPlottingPanel;
  public org.opensourcephysics.drawing2d.VectorField vectorField2D;
  public org.opensourcephysics.drawing2d.Group dipoleGroup;
  public org.opensourcephysics.drawing2d.ElementShape positiveCharge;
  public org.opensourcephysics.drawing2d.ElementShape negativeCharge;
  public org.opensourcephysics.drawing2d.Group testChargeGroup;
  public org.opensourcephysics.drawing2d.ElementShape testCharge;
  public org.opensourcephysics.drawing2d.ElementShape textBoxShape;
  public org.opensourcephysics.drawing2d.ElementText collisionText;
  public org.opensourcephysics.drawing2d.ElementArrow velocityVector;
  public org.opensourcephysics.drawing2d.ElementTrail testChargeTrail;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel separationControlPanel;
  public javax.swing.JLabel separationSliderLabel;
  public org.colos.ejs.library.control.swing.JSliderDouble separationSlider;
  public javax.swing.JTextField separationField;
  public javax.swing.JPanel buttonPanel;
  public javax.swing.JButton playPauseButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton pdfButton;
//END OF VARIABLE DECLARATIONS


  /**
   * Constructor
   *
   * @param _sim Simulation
   * @param _name String
   * @param _frame Frame
   */
  public DipoleTrajectoryView(DipoleTrajectorySimulation _sim, String _name, java.awt.Frame _frame) {
    super(_sim,_name,_frame); 
    _simulation = _sim;
    // The cast requires the simulation's model to be a DipoleTrajectory; any other model type
    // fails here with a ClassCastException before the view is built.
    _model = (DipoleTrajectory) _sim.getModel();
    _model._view = this;
    // The two target names match the "_model." prefix used by the action and %...% expression
    // strings that createControl passes to the elements.
    this.addTarget("_simulation",_simulation);
    this.addTarget("_model",_model);
    // Initialize view and model before the view is created
    _model._resetModel();
    initialize();

    // Creates the visualization...
    this.setUpdateSimulation(false);
    // use the JNLP code base, if any, as the user code base
    try  { this.setUserCodebase( new java.net.URL(System.getProperty("jnlp.codebase")) ); }
    catch(Exception exc) { }
    // If the jnlp.codebase property is unset, the URL constructor throws on null and the empty
    // catch leaves the code base unchanged. This first update runs whatever the outcome, before
    // any element exists.
    this.update();
    // Swing components are built on the event dispatch thread, as Swing requires. From any other
    // thread, invokeAndWait blocks until createControl returns, so the code below runs only after
    // the elements exist. If createControl throws, the stack trace is printed and construction
    // carries on.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) this.createControl();
    else {  // If not in Swing event thread, use it
      try { javax.swing.SwingUtilities.invokeAndWait( new Runnable() {public void run() { createControl(); } }); }
      catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
      catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }
    this.addElementsMenuEntries();
    // This second update pushes the model's values into the newly built elements. Simulation
    // updating is switched back on only after it, so both updates in the constructor run with it
    // off.
    this.update();
    this.setUpdateSimulation(true);

    // Add listeners
    addListener("s","apply(\"s\")");
    // Each listener ties a view variable to apply with the same name. These 21 names match, one
    // for one, the cases in read(String), blockVariable, propagateValues and the flag fields, so a
    // new variable needs an entry in every one of these places.
    addListener("r","apply(\"r\")");
    addListener("size","apply(\"size\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("elecField","apply(\"elecField\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("Ex","apply(\"Ex\")");
    addListener("Ey","apply(\"Ey\")");
    // collision is the boolean that textBoxShape and collisionText use as their visible property.
    addListener("collision","apply(\"collision\")");
  }


  /**
   * Empty: calling it copies nothing into the model. Per-variable copying is done by read(String).
   */
  public void read() { 
  }

  /**
   * Copies one named view variable into the matching model field and sets that variable's flag
   * back to true, so propagateValues resumes writing it. Each test is a separate if that calls
   * equals on the constant, so a null or unknown name matches nothing and leaves the model and the
   * flags unchanged.
   */
  public void read(final String _variable) {
    if("s".equals(_variable))   {
      _model.s = getDouble("s");
      __s_canBeChanged__  = true;
    }
    if("r".equals(_variable))   {
      _model.r = getDouble("r");
      __r_canBeChanged__  = true;
    }
    if("size".equals(_variable))   {
      _model.size = getDouble("size");
      __size_canBeChanged__  = true;
    }
    if("xmin".equals(_variable))   {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__  = true;
    }
    if("xmax".equals(_variable))   {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__  = true;
    }
    if("ymin".equals(_variable))   {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__  = true;
    }
    if("ymax".equals(_variable))   {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__  = true;
    }
    if("nx".equals(_variable))   {
      // nx and ny are read as ints. Changing them here does not resize xField, yField or
      // elecField; the array cases below copy into those arrays at their current size.
      _model.nx = getInt("nx");
      __nx_canBeChanged__  = true;
    }
    if("ny".equals(_variable))   {
      _model.ny = getInt("ny");
      __ny_canBeChanged__  = true;
    }
    if("xField".equals(_variable))   {
// Copy only the part that fits into the model array
      double[][] aSource = (double[][]) getValue("xField").getObject();
      int maxJ = aSource.length;
      // Rows and columns are each clipped to the model array. With a 30x30 source and a 20x20
      // model field, only source[0..19][0..19] is copied. With a 10x10 source, the model's rows
      // and columns from 10 up keep their old values.
      if(maxJ>_model.xField.length) {
        maxJ = _model.xField.length;
      }
      for(int j = 0;j<maxJ;j++) {
        // The column limit is taken again for each row, so ragged arrays copy, row by row, only as
        // many entries as both rows hold.
        int maxK = aSource[j].length;
        if(maxK>_model.xField[j].length) {
          maxK = _model.xField[j].length;
        }
        for(int k = 0;k<maxK;k++) {
          // Elements are copied into the existing model array, which is never replaced here, so
          // any reference to xField held elsewhere sees the new values.
          _model.xField[j][k] = aSource[j][k];
        }
      }
      __xField_canBeChanged__  = true;
    }
    if("yField".equals(_variable))   {
// Copy only the part that fits into the model array
      double[][] aSource = (double[][]) getValue("yField").getObject();
      // Same clipped, element-by-element copy as xField, applied to the y components of the field
      // grid.
      int maxJ = aSource.length;
      if(maxJ>_model.yField.length) {
        maxJ = _model.yField.length;
      }
      for(int j = 0;j<maxJ;j++) {
        int maxK = aSource[j].length;
        if(maxK>_model.yField[j].length) {
          maxK = _model.yField[j].length;
        }
        for(int k = 0;k<maxK;k++) {
          _model.yField[j][k] = aSource[j][k];
        }
      }
      __yField_canBeChanged__  = true;
    }
    if("elecField".equals(_variable))   {
// Copy only the part that fits into the model array
      double[][] aSource = (double[][]) getValue("elecField").getObject();
      // Same clipped copy for the magnitude grid that vectorField2D uses as its magnitude property
      // for arrow colors.
      int maxJ = aSource.length;
      if(maxJ>_model.elecField.length) {
        maxJ = _model.elecField.length;
      }
      for(int j = 0;j<maxJ;j++) {
        int maxK = aSource[j].length;
        if(maxK>_model.elecField[j].length) {
          maxK = _model.elecField[j].length;
        }
        for(int k = 0;k<maxK;k++) {
          _model.elecField[j][k] = aSource[j][k];
        }
      }
      __elecField_canBeChanged__  = true;
    }
    if("t".equals(_variable))   {
      _model.t = getDouble("t");
      __t_canBeChanged__  = true;
    }
    if("dt".equals(_variable))   {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__  = true;
    }
    if("x".equals(_variable))   {
      _model.x = getDouble("x");
      __x_canBeChanged__  = true;
    }
    if("y".equals(_variable))   {
      _model.y = getDouble("y");
      __y_canBeChanged__  = true;
    }
    if("vx".equals(_variable))   {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__  = true;
    }
    if("vy".equals(_variable))   {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__  = true;
    }
    if("Ex".equals(_variable))   {
      _model.Ex = getDouble("Ex");
      __Ex_canBeChanged__  = true;
    }
    if("Ey".equals(_variable))   {
      _model.Ey = getDouble("Ey");
      __Ey_canBeChanged__  = true;
    }
    if("collision".equals(_variable))   {
      // getBoolean is used here, unlike the getDouble and getInt calls above, because collision is
      // the only boolean among these variables.
      _model.collision = getBoolean("collision");
      __collision_canBeChanged__  = true;
    }
  }


  /**
   * Propagate the values in fields of the view to the interested elements
   *
   */
  public void propagateValues() {
    // The play and pause state are sent on every call because no flag guards them; playPauseButton
    // takes its two-state value from _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Only propagate variables that have not been blocked
    if(__s_canBeChanged__) {
      // While a variable's flag is false, its element is not overwritten with the model's value.
      // The block lasts until read(String) for that variable or reset() sets the flag again.
      setValue("s",_model.s);
    }
    if(__r_canBeChanged__) {
      setValue("r",_model.r);
    }
    if(__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if(__nx_canBeChanged__) {
      setValue("nx",_model.nx);
    }
    if(__ny_canBeChanged__) {
      setValue("ny",_model.ny);
    }
    if(__xField_canBeChanged__) {
      // The model's arrays are passed to setValue without being copied here, unlike read(String),
      // which copies element by element.
      setValue("xField",_model.xField);
    }
    if(__yField_canBeChanged__) {
      setValue("yField",_model.yField);
    }
    if(__elecField_canBeChanged__) {
      setValue("elecField",_model.elecField);
    }
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if(__Ex_canBeChanged__) {
      setValue("Ex",_model.Ex);
    }
    if(__Ey_canBeChanged__) {
      setValue("Ey",_model.Ey);
    }
    if(__collision_canBeChanged__) {
      setValue("collision",_model.collision);
    }
  }

  /**
   * One flag per view variable, true at start: true lets propagateValues write the model value
   * out, false holds it back. blockVariable clears a flag; read(String) and reset() set it again.
   */
  private boolean __s_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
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
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __Ex_canBeChanged__ = true;
  private boolean __Ey_canBeChanged__ = true;
  private boolean __collision_canBeChanged__ = true;

  /**
   * Stops propagateValues from pushing the named variable. A null or unknown name changes nothing,
   * and blocking the same name twice has the same effect as once.
   */
  public void blockVariable(String _variable) {
    if("s".equals(_variable))   { 
      __s_canBeChanged__ = false; 
    }
    if("r".equals(_variable))   { 
      __r_canBeChanged__ = false; 
    }
    if("size".equals(_variable))   { 
      __size_canBeChanged__ = false; 
    }
    if("xmin".equals(_variable))   { 
      __xmin_canBeChanged__ = false; 
    }
    if("xmax".equals(_variable))   { 
      __xmax_canBeChanged__ = false; 
    }
    if("ymin".equals(_variable))   { 
      __ymin_canBeChanged__ = false; 
    }
    if("ymax".equals(_variable))   { 
      __ymax_canBeChanged__ = false; 
    }
    if("nx".equals(_variable))   { 
      __nx_canBeChanged__ = false; 
    }
    if("ny".equals(_variable))   { 
      __ny_canBeChanged__ = false; 
    }
    if("xField".equals(_variable))   { 
      __xField_canBeChanged__ = false; 
    }
    if("yField".equals(_variable))   { 
      __yField_canBeChanged__ = false; 
    }
    if("elecField".equals(_variable))   { 
      __elecField_canBeChanged__ = false; 
    }
    if("t".equals(_variable))   { 
      __t_canBeChanged__ = false; 
    }
    if("dt".equals(_variable))   { 
      __dt_canBeChanged__ = false; 
    }
    if("x".equals(_variable))   { 
      __x_canBeChanged__ = false; 
    }
    if("y".equals(_variable))   { 
      __y_canBeChanged__ = false; 
    }
    if("vx".equals(_variable))   { 
      __vx_canBeChanged__ = false; 
    }
    if("vy".equals(_variable))   { 
      __vy_canBeChanged__ = false; 
    }
    if("Ex".equals(_variable))   { 
      __Ex_canBeChanged__ = false; 
    }
    if("Ey".equals(_variable))   { 
      __Ey_canBeChanged__ = false; 
    }
    if("collision".equals(_variable))   { 
      __collision_canBeChanged__ = false; 
    }
  }

//METHOD TO CREATE ALL ELEMENTS OF THE CONTROL
  private void createControl() {    
    // A frame added first and kept in no field; it has visible set to false, waitForReset set to
    // true and a 100x100 size.
    this.addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // The main window uses a border layout: fieldPlottingPanel fills its center and controlPanel
    // its south side. Its onExit action calls _model._onExit(). Like every element below, it sets
    // _ejs_SecondAction_ to updateAfterModelAction().
    mainFrame = (java.awt.Component) this.addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "mainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Dipole Field").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "5,0").setProperty("size", "472,533").getObject();
    // A plain property value such as "size" names a view variable, while a %...% value is computed
    // by the named model method. So maximumX and maximumY follow size, and the minimums come from
    // model methods. Autoscale is off, so only these bounds set the visible range, and square
    // keeps both axes on one scale.
    fieldPlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) this.addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "fieldPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "mainFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_fieldPlottingPanel_minimumX()%").setProperty("maximumX", "size").setProperty("minimumY", "%_model._method_for_fieldPlottingPanel_minimumY()%").setProperty("maximumY", "size").setProperty("square", "true").setProperty("majorTicksX", "false").setProperty("majorTicksY", "false").setProperty("fixedGutters", "false").setProperty("interiorBackground", "BLACK").getObject();
    // Arrow components come from xField and yField, spread over xmin to xmax by ymin to ymax.
    // Arrow color follows elecField on a fixed 0 to 4 range, because autoscale is off.
    vectorField2D = (org.opensourcephysics.drawing2d.VectorField) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlVectorField2D(), "vectorField2D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "fieldPlottingPanel").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("xcomponent", "xField").setProperty("ycomponent", "yField").setProperty("length", "0.07").setProperty("style", "ARROW").setProperty("elementposition", "CENTERED").setProperty("lineWidth", "3").setProperty("colormode", "SPECTRUM").setProperty("magnitude", "elecField").setProperty("autoscale", "false").setProperty("minimum", "0").setProperty("maximum", "4").getObject();
    dipoleGroup = (org.opensourcephysics.drawing2d.Group) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "dipoleGroup").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "fieldPlottingPanel").getObject();
    // Both charges sit at x = 0 inside dipoleGroup, with y and size taken from model methods. The
    // two differ only in those methods and in fill color.
    positiveCharge = (org.opensourcephysics.drawing2d.ElementShape) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "positiveCharge").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "dipoleGroup").setProperty("x", "0").setProperty("y", "%_model._method_for_positiveCharge_y()%").setProperty("sizeX", "%_model._method_for_positiveCharge_sizeX()%").setProperty("sizeY", "%_model._method_for_positiveCharge_sizeY()%").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "RED").setProperty("lineWidth", "2").getObject();
    negativeCharge = (org.opensourcephysics.drawing2d.ElementShape) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "negativeCharge").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "dipoleGroup").setProperty("x", "0").setProperty("y", "%_model._method_for_negativeCharge_y()%").setProperty("sizeX", "%_model._method_for_negativeCharge_sizeX()%").setProperty("sizeY", "%_model._method_for_negativeCharge_sizeY()%").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "BLUE").setProperty("lineWidth", "2").getObject();
    // The group is placed at the model's x and y, so the coordinates of each child below are
    // offsets from the test charge rather than plot coordinates.
    testChargeGroup = (org.opensourcephysics.drawing2d.Group) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "testChargeGroup").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "fieldPlottingPanel").setProperty("x", "x").setProperty("y", "y").getObject();
    // movesGroup is true, so dragging the charge moves the whole testChargeGroup, including the
    // label, text and arrow. Dragging and releasing call model methods.
    testCharge = (org.opensourcephysics.drawing2d.ElementShape) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "testCharge").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "testChargeGroup").setProperty("sizeX", ".08").setProperty("sizeY", ".08").setProperty("enabledPosition", "true").setProperty("movesGroup", "true").setProperty("dragAction", "_model._method_for_testCharge_dragAction()").setProperty("releaseAction", "_model._method_for_testCharge_releaseAction()").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").getObject();
    // The rounded box and the text below are placed just above the charge and are shown only while
    // collision is true. collisionText sets pixelSize to true.
    textBoxShape = (org.opensourcephysics.drawing2d.ElementShape) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "textBoxShape").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "testChargeGroup").setProperty("x", "0").setProperty("y", ".1").setProperty("sizeX", "0.3").setProperty("sizeY", "0.08").setProperty("visible", "collision").setProperty("style", "ROUND_RECTANGLE").setProperty("fillColor", "YELLOW").getObject();
    collisionText = (org.opensourcephysics.drawing2d.ElementText) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "collisionText").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "testChargeGroup").setProperty("x", "0").setProperty("y", ".09").setProperty("pixelSize", "true").setProperty("visible", "collision").setProperty("text", "Collision!").getObject();
    // The arrow starts at the group origin, which is the charge's position, and its x and y
    // extents come from model methods.
    velocityVector = (org.opensourcephysics.drawing2d.ElementArrow) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "velocityVector").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "testChargeGroup").setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "%_model._method_for_velocityVector_sizeX()%").setProperty("sizeY", "%_model._method_for_velocityVector_sizeY()%").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").setProperty("lineWidth", "2").getObject();
    // The trail belongs to the plotting panel, not to the moving group, so its inputs x and y are
    // plot coordinates and its points stay where the charge has been.
    testChargeTrail = (org.opensourcephysics.drawing2d.ElementTrail) this.addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "testChargeTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "fieldPlottingPanel").setProperty("inputX", "x").setProperty("inputY", "y").setProperty("norepeat", "true").setProperty("lineColor", "YELLOW").setProperty("lineWidth", "2").getObject();
    controlPanel = (javax.swing.JPanel) this.addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "mainFrame").setProperty("layout", "border").setProperty("size", "0,30").setProperty("borderType", "LOWERED_ETCHED").getObject();
    separationControlPanel = (javax.swing.JPanel) this.addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "separationControlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "controlPanel").setProperty("layout", "border").getObject();
    separationSliderLabel = (javax.swing.JLabel) this.addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "separationSliderLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "separationControlPanel").setProperty("text", "  charge separation = ").getObject();
    // The slider and the number field below are both bound to variable s. The slider covers 0.0 to
    // 1.5, and the field shows s with two decimals and runs its own model action when used.
    separationSlider = (org.colos.ejs.library.control.swing.JSliderDouble) this.addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "separationSlider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "separationControlPanel").setProperty("variable", "s").setProperty("minimum", "0.0").setProperty("maximum", "1.5").setProperty("dragaction", "_model._method_for_separationSlider_dragaction()").getObject();
    separationField = (javax.swing.JTextField) this.addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "separationField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "separationControlPanel").setProperty("variable", "s").setProperty("format", "0.00").setProperty("editable", "true").setProperty("action", "_model._method_for_separationField_action()").setProperty("columns", "3").setProperty("tooltip", "Charge separation.").getObject();
    // The buttons below sit in this panel's one-row grid, which is given a fixed 120 by 23 size.
    buttonPanel = (javax.swing.JPanel) this.addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "controlPanel").setProperty("layout", "GRID:1,3,0,0").setProperty("size", "120,23").getObject();
    // A two-state button bound to _isPaused, which propagateValues refreshes on every call. Its
    // enabled state and both of its actions come from model methods.
    playPauseButton = (javax.swing.JButton) this.addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "buttonPanel").setProperty("variable", "_isPaused").setProperty("enabled", "%_model._method_for_playPauseButton_enabled()%").setProperty("tooltip", "play/pause simulation").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
    // Enabled state and action both come from model methods.
    stepButton = (javax.swing.JButton) this.addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "buttonPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("enabled", "%_model._method_for_stepButton_enabled()%").setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", "Advance simulation one step.").getObject();
    resetButton = (javax.swing.JButton) this.addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "buttonPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", "Reset").getObject();
    pdfButton = (javax.swing.JButton) this.addElement(new org.colos.ejs.library.control.swing.ControlButton(), "pdfButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/value.gif").setProperty("action", "_model._method_for_pdfButton_action()").getObject();
  }
//END OF CREATE CONTROL

  public void reset() { 
    // reset() reapplies only fixed literal properties. Properties bound to variables or %...%
    // expressions are not set here, so they keep following their bindings.
    getElement("mainFrame").setProperty("title", "Dipole Field").setProperty("visible", "true");
    getElement("fieldPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("majorTicksX", "false").setProperty("majorTicksY", "false").setProperty("fixedGutters", "false").setProperty("interiorBackground", "BLACK");
    getElement("vectorField2D").setProperty("length", "0.07").setProperty("style", "ARROW").setProperty("elementposition", "CENTERED").setProperty("lineWidth", "3").setProperty("colormode", "SPECTRUM").setProperty("autoscale", "false").setProperty("minimum", "0").setProperty("maximum", "4");
    getElement("dipoleGroup");
    getElement("positiveCharge").setProperty("x", "0").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "RED").setProperty("lineWidth", "2");
    getElement("negativeCharge").setProperty("x", "0").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "BLUE").setProperty("lineWidth", "2");
    getElement("testChargeGroup");
    getElement("testCharge").setProperty("sizeX", ".08").setProperty("sizeY", ".08").setProperty("enabledPosition", "true").setProperty("movesGroup", "true").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW");
    getElement("textBoxShape").setProperty("x", "0").setProperty("y", ".1").setProperty("sizeX", "0.3").setProperty("sizeY", "0.08").setProperty("style", "ROUND_RECTANGLE").setProperty("fillColor", "YELLOW");
    getElement("collisionText").setProperty("x", "0").setProperty("y", ".09").setProperty("pixelSize", "true").setProperty("text", "Collision!");
    getElement("velocityVector").setProperty("x", "0").setProperty("y", "0").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").setProperty("lineWidth", "2");
    getElement("testChargeTrail").setProperty("norepeat", "true").setProperty("lineColor", "YELLOW").setProperty("lineWidth", "2");
    getElement("controlPanel").setProperty("size", "0,30").setProperty("borderType", "LOWERED_ETCHED");
    getElement("separationControlPanel");
    getElement("separationSliderLabel").setProperty("text", "  charge separation = ");
    getElement("separationSlider").setProperty("minimum", "0.0").setProperty("maximum", "1.5");
    getElement("separationField").setProperty("format", "0.00").setProperty("editable", "true").setProperty("columns", "3").setProperty("tooltip", "Charge separation.");
    getElement("buttonPanel").setProperty("size", "120,23");
    getElement("playPauseButton").setProperty("tooltip", "play/pause simulation").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip", "Advance simulation one step.");
    getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip", "Reset");
    getElement("pdfButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/value.gif");
    // Every flag is set back to true before super.reset() runs, so no earlier blockVariable call
    // holds back values propagated after the reset.
    __s_canBeChanged__ = true;
    __r_canBeChanged__ = true;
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
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __Ex_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __collision_canBeChanged__ = true;
    // The superclass reset runs last, after this view's fixed properties and flags are restored.
    super.reset();
  }

}
