/*
 * Builds the Swing and 2D drawing interface for a point-charge model and keeps the model's fields
 * and the interface in step in both directions. The constructor links model and view, builds the
 * elements on the event dispatch thread and then registers a listener for each of 21 variable
 * names. propagateValues pushes model values into the view. read(String) copies a value changed in
 * the interface back into the model. Each variable has a boolean flag: blockVariable clears it so
 * propagateValues skips that variable, and read(String) or reset sets it again.
 */
package users.eckerd.coxaj.elec_distribution.CoulombForce_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

//---------------------------------------------------------------------------
class CoulombForceView extends EjsControl implements View {

//---------------------------------------------------------------------------
// Generic object references

   private CoulombForceSimulation              _simulation = null;
   /**
    * Set in the constructor from the simulation's model, cast to CoulombForce. Every read,
    * propagate and reset step works on this one model instance.
    */
   private CoulombForce                        _model = null;

   
//---------------------------------------------------------------------------
// Access to the elements

   // Java components
   public Component              mainFrame;
   /**
    * These public references are null until createControl has run. createControl fills each one
    * from the object of the control element it adds, so other code can reach the underlying Swing
    * or drawing object.
    */
   public PlottingPanel2D        vectorFieldPlottingPanel;
   public   Group                fieldVectorsGroup;
   public     Group              detectorGroup;
   public       ElementShape     backGroundShape;
   public       ElementShape     dragShape;
   public       ElementShape     textBoxShape;
   public       ElementText      fieldText;
   public     Set                shapeSet;
   public     Set                arrowSet;
   public     Group              textBoxGroup;
   public       Set              textBoxSet;
   public       Group            textGroup;
   public         Set            textSet;
   public JPanel                 controlPanel;
   public   JButton              addChargeButton;
   public   JPanel               chargePanel;
   public     JPanel             sliderControlPanel;
   public       JLabel           chargeSliderLabel;
   public       JSliderDouble    chargeSlider;
   public       JTextField       chargeField;
   public     JComboBox          comboBox;
   public   JPanel               buttonPanel;
   public     JButton            resetButton;
   public     JButton            documentationButton;

   // Whether model values may be propagated to the view for each variable
   private boolean __n_canBeChanged__ = true;
   /**
    * One flag per variable, all true at first. While a flag is false, propagateValues does not
    * write that model value into the view. Only blockVariable clears a flag; read(String) sets it
    * again for that variable, and reset sets all of them.
    */
   private boolean __nmax_canBeChanged__ = true;
   private boolean __q0_canBeChanged__ = true;
   private boolean __q_canBeChanged__ = true;
   private boolean __x_canBeChanged__ = true;
   private boolean __y_canBeChanged__ = true;
   private boolean __xForce_canBeChanged__ = true;
   private boolean __yForce_canBeChanged__ = true;
   private boolean __elecForce_canBeChanged__ = true;
   private boolean __forceValue_canBeChanged__ = true;
   private boolean __color_canBeChanged__ = true;
   private boolean __r_canBeChanged__ = true;
   private boolean __size_canBeChanged__ = true;
   private boolean __xmin_canBeChanged__ = true;
   private boolean __xmax_canBeChanged__ = true;
   private boolean __ymin_canBeChanged__ = true;
   private boolean __ymax_canBeChanged__ = true;
   private boolean __colorStr_canBeChanged__ = true;
   private boolean __colorValue_canBeChanged__ = true;
   private boolean __qLabel_canBeChanged__ = true;
   private boolean __StrData_canBeChanged__ = true;
//---------------------------------------------------------------------------
// The constructing method

   public CoulombForceView(CoulombForceSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation, the name and the frame before any field here is set, so
    // nothing below runs before that setup.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (CoulombForce) _simulation.getModel();
    // Gives the model a reference back to this view, so model code can reach the view while the
    // view reads and writes the model's fields directly.
    _model._view = this; // Both model and view know each other

    // Registers the simulation and the model under these names as targets. This has to come before
    // createControl, because element actions such as "_model._method_for_resetButton_action()"
    // call methods on the "_model" target by name.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    
    // Resets the model before initialize() and before the first update(), so the view is first
    // filled from reset model values.
    _model._resetModel();
    initialize();
    // While this is false, changes made in the interface during setup are not sent to the
    // simulation. It is turned back on after the second update().
    setUpdateSimulation(false); // Changes to the GUI do not update the simulation

    // Use the JNLP codebase, if any, as the user codebase
    try {
      // If the jnlp.codebase property is not set, getProperty returns null and the URL constructor
      // throws. The empty catch then ignores it, and the user codebase stays unchanged.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc ) {}

    // The first update() runs while no elements exist yet. The second update(), after the elements
    // are built, is the one that puts values into the widgets.
    update();  // called before creating control
    // Creates the control on the event dispatch thread
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // invokeAndWait blocks until createControl has finished on the event dispatch thread, so
        // the element fields are set before the constructor continues. Either exception is only
        // printed, and construction goes on.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
      } catch (InvocationTargetException exc) {exc.printStackTrace(); } catch (InterruptedException exc2) {exc2.printStackTrace();}
    }

    // This step needs the elements that createControl has just built.
    addElementsMenuEntries();

    // Runs after createControl, so the widgets and drawables now take the model's current values.
    update(); // initializes the values in the view
    // Only from here on do interface changes reach the simulation. The addListener calls that
    // follow bind each variable name to an apply("name") action for that same name; the name
    // string must match the one checked in read(String), propagateValues and blockVariable.
    setUpdateSimulation(true); // Changes to the GUI DO update the simulation
    // Adds as listener for changes in the values
    addListener("n","apply(\"n\")");
    addListener("nmax","apply(\"nmax\")");
    addListener("q0","apply(\"q0\")");
    addListener("q","apply(\"q\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("xForce","apply(\"xForce\")");
    addListener("yForce","apply(\"yForce\")");
    addListener("elecForce","apply(\"elecForce\")");
    addListener("forceValue","apply(\"forceValue\")");
    addListener("color","apply(\"color\")");
    addListener("r","apply(\"r\")");
    addListener("size","apply(\"size\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("colorStr","apply(\"colorStr\")");
    addListener("colorValue","apply(\"colorValue\")");
    addListener("qLabel","apply(\"qLabel\")");
    addListener("StrData","apply(\"StrData\")");
  }
//---------------------------------------------------------------------------
// Methods that put the current values in the variables

  public void read() {
    
  }

  /**
   * Copies one variable, named by _source, from the view's value store into the model; names it
   * does not know are ignored. Scalars replace the model field. Arrays are copied element by
   * element into the model's existing array, so the model keeps the same array object. Afterwards
   * the variable's flag is set true, which ends any block from blockVariable.
   */
  public void read(String _source) {
    if("n".equals(_source)) {
      // getInt reads the view's current value of "n" and assigns it to the model field.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("nmax".equals(_source)) {
      _model.nmax = getInt("nmax");
      __nmax_canBeChanged__ = true;
    }
    if("q0".equals(_source)) {
      _model.q0 = getDouble("q0");
      __q0_canBeChanged__ = true;
    }
    if("q".equals(_source)) {
      // The cast assumes the view holds a double[] under "q". The same pattern is used for x, y,
      // xForce, yForce, elecForce and r.
      double[] values = (double[]) getValue("q").getObject();
      int length = values.length;
      // Copies only as many elements as the shorter array holds. For example, a view array of 5
      // into a model array of 3 copies indices 0 to 2 and drops the rest. A view array of 2 into a
      // model array of 3 copies 2 elements and leaves q[2] as it was. The model array never
      // changes length here.
      if (length > _model.q.length) length = _model.q.length;
      for (int i=0;i<length;i++) _model.q[i] = values[i];
      __q_canBeChanged__ = true;
    }
    if("x".equals(_source)) {
      double[] values = (double[]) getValue("x").getObject();
      int length = values.length;
      if (length > _model.x.length) length = _model.x.length;
      for (int i=0;i<length;i++) _model.x[i] = values[i];
      __x_canBeChanged__ = true;
    }
    if("y".equals(_source)) {
      double[] values = (double[]) getValue("y").getObject();
      int length = values.length;
      if (length > _model.y.length) length = _model.y.length;
      for (int i=0;i<length;i++) _model.y[i] = values[i];
      __y_canBeChanged__ = true;
    }
    if("xForce".equals(_source)) {
      double[] values = (double[]) getValue("xForce").getObject();
      int length = values.length;
      if (length > _model.xForce.length) length = _model.xForce.length;
      for (int i=0;i<length;i++) _model.xForce[i] = values[i];
      __xForce_canBeChanged__ = true;
    }
    if("yForce".equals(_source)) {
      double[] values = (double[]) getValue("yForce").getObject();
      int length = values.length;
      if (length > _model.yForce.length) length = _model.yForce.length;
      for (int i=0;i<length;i++) _model.yForce[i] = values[i];
      __yForce_canBeChanged__ = true;
    }
    if("elecForce".equals(_source)) {
      double[] values = (double[]) getValue("elecForce").getObject();
      int length = values.length;
      if (length > _model.elecForce.length) length = _model.elecForce.length;
      for (int i=0;i<length;i++) _model.elecForce[i] = values[i];
      __elecForce_canBeChanged__ = true;
    }
    if("forceValue".equals(_source)) {
      // Same shortest-length copy as the numeric arrays, but the elements are String, for the
      // labels that textSet shows.
      String[] values = (String[]) getValue("forceValue").getObject();
      int length = values.length;
      if (length > _model.forceValue.length) length = _model.forceValue.length;
      for (int i=0;i<length;i++) _model.forceValue[i] = values[i];
      __forceValue_canBeChanged__ = true;
    }
    if("color".equals(_source)) {
      // The colour indexes are kept as int[], unlike the double arrays above, so the cast and the
      // element type differ even though the copy loop is the same.
      int[] values = (int[]) getValue("color").getObject();
      int length = values.length;
      if (length > _model.color.length) length = _model.color.length;
      for (int i=0;i<length;i++) _model.color[i] = values[i];
      __color_canBeChanged__ = true;
    }
    if("r".equals(_source)) {
      double[] values = (double[]) getValue("r").getObject();
      int length = values.length;
      if (length > _model.r.length) length = _model.r.length;
      for (int i=0;i<length;i++) _model.r[i] = values[i];
      __r_canBeChanged__ = true;
    }
    if("size".equals(_source)) {
      // size is read as a double and also sets the plotting panel's maximumX and maximumY through
      // the "size" binding in createControl.
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("xmin".equals(_source)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_source)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_source)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_source)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("colorStr".equals(_source)) {
      _model.colorStr = getString("colorStr");
      __colorStr_canBeChanged__ = true;
    }
    if("colorValue".equals(_source)) {
      _model.colorValue = getString("colorValue");
      __colorValue_canBeChanged__ = true;
    }
    if("qLabel".equals(_source)) {
      _model.qLabel = getInt("qLabel");
      __qLabel_canBeChanged__ = true;
    }
    // StrData is a String array copied with the same shortest-length rule. Its flag is set again
    // like every other variable's.
    if("StrData".equals(_source)) {
      String[] values = (String[]) getValue("StrData").getObject();
      int length = values.length;
      if (length > _model.StrData.length) length = _model.StrData.length;
      for (int i=0;i<length;i++) _model.StrData[i] = values[i];
      __StrData_canBeChanged__ = true;
    }
  }
/**
 * Copies the model values into the view, skipping blocked variables
 */
  public void propagateValues() {
    // The play and pause states are written on every call, whatever the flags say, since they come
    // from the simulation and not from a model field.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());

    // Each model value is written only if its flag is true. A variable blocked by blockVariable
    // keeps its current view value until read(String) or reset sets the flag again.
    if (__n_canBeChanged__) setValue("n",_model.n);
    if (__nmax_canBeChanged__) setValue("nmax",_model.nmax);
    if (__q0_canBeChanged__) setValue("q0",_model.q0);
    // The model's array is handed to setValue. The reverse direction in read(String) copies
    // element by element into this same model array.
    if (__q_canBeChanged__) setValue("q",_model.q);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__xForce_canBeChanged__) setValue("xForce",_model.xForce);
    if (__yForce_canBeChanged__) setValue("yForce",_model.yForce);
    if (__elecForce_canBeChanged__) setValue("elecForce",_model.elecForce);
    if (__forceValue_canBeChanged__) setValue("forceValue",_model.forceValue);
    if (__color_canBeChanged__) setValue("color",_model.color);
    if (__r_canBeChanged__) setValue("r",_model.r);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__colorStr_canBeChanged__) setValue("colorStr",_model.colorStr);
    if (__colorValue_canBeChanged__) setValue("colorValue",_model.colorValue);
    if (__qLabel_canBeChanged__) setValue("qLabel",_model.qLabel);
    if (__StrData_canBeChanged__) setValue("StrData",_model.StrData);
  }
/**
 * Blocks a variable in the view to prevent changes to its value of being propagated
 * @param _name the variable name
 */
  public void blockVariable(String _name) {
    // Each check compares against a fixed name, so an unknown or null name matches nothing and no
    // flag changes. Blocking twice is harmless; a single read of that variable unblocks it.
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("nmax".equals(_name)) __nmax_canBeChanged__ = false;
    if ("q0".equals(_name)) __q0_canBeChanged__ = false;
    if ("q".equals(_name)) __q_canBeChanged__ = false;
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("xForce".equals(_name)) __xForce_canBeChanged__ = false;
    if ("yForce".equals(_name)) __yForce_canBeChanged__ = false;
    if ("elecForce".equals(_name)) __elecForce_canBeChanged__ = false;
    if ("forceValue".equals(_name)) __forceValue_canBeChanged__ = false;
    if ("color".equals(_name)) __color_canBeChanged__ = false;
    if ("r".equals(_name)) __r_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("colorStr".equals(_name)) __colorStr_canBeChanged__ = false;
    if ("colorValue".equals(_name)) __colorValue_canBeChanged__ = false;
    if ("qLabel".equals(_name)) __qLabel_canBeChanged__ = false;
    if ("StrData".equals(_name)) __StrData_canBeChanged__ = false;
  }

//---------------------------------------------------------------------------
// Creation of the elements and creation of the GUI

  private void createControl() {
//---------------------------------------------------------------------------
// Create the elements
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Every element gets "_ejs_SecondAction_" set to updateAfterModelAction(), after its own
    // action. Closing this frame runs _model._onExit(), and "exit" is set true. The frame uses a
    // border layout: the plotting panel takes the center and controlPanel the south.
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Multiple Charges").setProperty("layout","border").setProperty("visible","true").setProperty("location","5,0").setProperty("size","472,533").getObject();
    // The plot's x and y ranges have no autoscale. Their maxima are bound to the model variable
    // size and their minima to values returned by model methods. "square" keeps the two axes at
    // the same scale.
    vectorFieldPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"vectorFieldPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_vectorFieldPlottingPanel_minimumX()%").setProperty("maximumX","size").setProperty("minimumY","%_model._method_for_vectorFieldPlottingPanel_minimumY()%").setProperty("maximumY","size").setProperty("square","true").setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("fixedGutters","false").setProperty("interiorBackground","BLACK").getObject();
    // fieldVectorsGroup holds the detector, the charge shapes, the force arrows and the label
    // boxes, so they are all drawn in the plot's coordinates. Each element names its parent, and
    // that parent is created on an earlier line.
    fieldVectorsGroup = (Group) addElement(new ControlGroup2D(),"fieldVectorsGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").getObject();
    // The detector group starts hidden. reset sets it hidden again.
    detectorGroup = (Group) addElement(new ControlGroup2D(),"detectorGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","fieldVectorsGroup").setProperty("visible","false").getObject();
    backGroundShape = (ElementShape) addElement(new ControlShape2D(),"backGroundShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","detectorGroup").setProperty("sizeX","0.35").setProperty("sizeY","0.35").setProperty("fillColor","LIGHTGRAY").getObject();
    // With movesGroup true, dragging this small shape moves the whole detector group: the
    // background square, the yellow box and fieldText move with it. sensitivity sets the pick
    // distance for the drag.
    dragShape = (ElementShape) addElement(new ControlShape2D(),"dragShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","detectorGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.028").setProperty("sizeY","0.028").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","15").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    textBoxShape = (ElementShape) addElement(new ControlShape2D(),"textBoxShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","detectorGroup").setProperty("y","-.21").setProperty("sizeX","0.25").setProperty("sizeY","0.08").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW").getObject();
    fieldText = (ElementText) addElement(new ControlText2D(),"fieldText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","detectorGroup").setProperty("x","0").setProperty("y","-0.22").setProperty("pixelSize","true").setProperty("elementposition","CENTERED").getObject();
    // One circle per charge: the element count is bound to n, positions to x and y, both sizes to
    // r, and colours to color. Because enabledPosition is true, charges can be dragged; a drag
    // runs the model's shapeSet drag method, and the new positions come back through the x and y
    // listeners.
    shapeSet = (Set) addElement(new ControlShapeSet2D(),"shapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","fieldVectorsGroup").setProperty("numberOfElements","n").setProperty("x","x").setProperty("y","y").setProperty("sizeX","r").setProperty("sizeY","r").setProperty("enabledPosition","true").setProperty("dragAction","_model._method_for_shapeSet_dragAction()").setProperty("lineColor","color").setProperty("fillColor","color").getObject();
    // One arrow per charge, drawn from the charge position (x, y) with components taken from
    // xForce and yForce, each scaled by 0.1.
    arrowSet = (Set) addElement(new ControlArrowSet2D(),"arrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","fieldVectorsGroup").setProperty("numberOfElements","n").setProperty("x","x").setProperty("y","y").setProperty("sizeX","xForce").setProperty("sizeY","yForce").setProperty("scalex",".1").setProperty("scaley",".1").setProperty("lineColor","color").setProperty("fillColor","color").setProperty("lineWidth","2").getObject();
    // This group is shifted 0.06 down in y, and textGroup inside it a further 0.03, so the labels
    // sit below their charges while sharing the charges' x and y arrays.
    textBoxGroup = (Group) addElement(new ControlGroup2D(),"textBoxGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","fieldVectorsGroup").setProperty("y","-.06").getObject();
    textBoxSet = (Set) addElement(new ControlShapeSet2D(),"textBoxSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","textBoxGroup").setProperty("numberOfElements","n").setProperty("x","x").setProperty("y","y").setProperty("sizeX",".25").setProperty("sizeY",".08").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","NORTH").setProperty("fillColor","YELLOW").getObject();
    // Adds the second vertical offset, so each text lies 0.03 below its yellow box.
    textGroup = (Group) addElement(new ControlGroup2D(),"textGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","textBoxGroup").setProperty("y","-.03").getObject();
    // Each label's text comes from the matching element of forceValue. Its count, like the other
    // sets, follows n, so forceValue needs at least n entries for every label to have text.
    textSet = (Set) addElement(new ControlTextSet2D(),"textSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","textGroup").setProperty("numberOfElements","n").setProperty("x","x").setProperty("y","y").setProperty("pixelSize","true").setProperty("text","%forceValue%").setProperty("elementposition","NORTH").getObject();
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","border").setProperty("size","0,30").setProperty("borderType","LOWERED_ETCHED").getObject();
    addChargeButton = (JButton) addElement(new ControlButton(),"addChargeButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("text","Add Charge").setProperty("action","_model._method_for_addChargeButton_action()").setProperty("tooltip","Add another charge.").getObject();
    chargePanel = (JPanel) addElement(new ControlPanel(),"chargePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    sliderControlPanel = (JPanel) addElement(new ControlPanel(),"sliderControlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","chargePanel").setProperty("layout","border").getObject();
    chargeSliderLabel = (JLabel) addElement(new ControlLabel(),"chargeSliderLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","sliderControlPanel").setProperty("text","  q = ").setProperty("foreground","qLabel").setProperty("tooltip","Charge").getObject();
    // The slider and chargeField are both bound to q0, with the slider limited to the range 1.0 to
    // 3.0. Dragging runs the model's chargeSlider drag method. The slider background and the
    // label's foreground take the qLabel value as their colour.
    chargeSlider = (JSliderDouble) addElement(new ControlSlider(),"chargeSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderControlPanel").setProperty("variable","q0").setProperty("value","1.0").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("dragaction","_model._method_for_chargeSlider_dragaction()").setProperty("background","qLabel").setProperty("tooltip","Charge").getObject();
    // Shows q0 with the pattern "0.00", so 2.5 appears as 2.50. It is not editable, so q0 changes
    // here only through the slider or the model.
    chargeField = (JTextField) addElement(new ControlParsedNumberField(),"chargeField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","sliderControlPanel").setProperty("variable","q0").setProperty("format","0.00").setProperty("editable","false").setProperty("columns","3").setProperty("tooltip","Charge.").getObject();
    // Its options come from colorStr and its selection is bound to colorValue. Choosing an entry
    // runs the model's comboBox action, which picks the charge the slider will change.
    comboBox = (JComboBox) addElement(new ControlComboBox(),"comboBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","chargePanel").setProperty("options","%colorStr%").setProperty("variable","%colorValue%").setProperty("value","null").setProperty("action","_model._method_for_comboBox_action()").setProperty("tooltip","Choose charge to change using slider.").getObject();
    buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    // Both buttons load images from the library's resource path and call model methods when
    // pressed.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("size","30,20").setProperty("tooltip","Reset.").getObject();
    documentationButton = (JButton) addElement(new ControlButton(),"documentationButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif").setProperty("action","_model._method_for_documentationButton_action()").setProperty("size","30,20").setProperty("tooltip","Worksheet (pdf).").getObject();
  }
//---------------------------------------------------------------------------
// Reseting method for all the elements

  public void reset() { 
    // reset sets the fixed properties back to the values given in createControl. Properties bound
    // to model variables, such as counts, positions, plot ranges and text, are not touched here;
    // they follow the model on the next propagation.
    getElement("mainFrame").setProperty("title","Multiple Charges").setProperty("visible","true");
    getElement("vectorFieldPlottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("fixedGutters","false").setProperty("interiorBackground","BLACK");
    // getElement is called for elements that have no fixed properties to restore, so the list
    // covers every element, even where nothing changes.
    getElement("fieldVectorsGroup");
    getElement("detectorGroup").setProperty("visible","false");
    getElement("backGroundShape").setProperty("sizeX","0.35").setProperty("sizeY","0.35").setProperty("fillColor","LIGHTGRAY");
    getElement("dragShape").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.028").setProperty("sizeY","0.028").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","15").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("textBoxShape").setProperty("y","-.21").setProperty("sizeX","0.25").setProperty("sizeY","0.08").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW");
    getElement("fieldText").setProperty("x","0").setProperty("y","-0.22").setProperty("pixelSize","true").setProperty("elementposition","CENTERED");
    // Only enabledPosition is restored for shapeSet, because all its other properties are bound to
    // model variables.
    getElement("shapeSet").setProperty("enabledPosition","true");
    getElement("arrowSet").setProperty("scalex",".1").setProperty("scaley",".1").setProperty("lineWidth","2");
    getElement("textBoxGroup").setProperty("y","-.06");
    getElement("textBoxSet").setProperty("sizeX",".25").setProperty("sizeY",".08").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","NORTH").setProperty("fillColor","YELLOW");
    getElement("textGroup").setProperty("y","-.03");
    getElement("textSet").setProperty("pixelSize","true").setProperty("elementposition","NORTH");
    getElement("controlPanel").setProperty("size","0,30").setProperty("borderType","LOWERED_ETCHED");
    getElement("addChargeButton").setProperty("text","Add Charge").setProperty("tooltip","Add another charge.");
    getElement("chargePanel");
    getElement("sliderControlPanel");
    getElement("chargeSliderLabel").setProperty("text","  q = ").setProperty("tooltip","Charge");
    getElement("chargeSlider").setProperty("value","1.0").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("tooltip","Charge");
    getElement("chargeField").setProperty("format","0.00").setProperty("editable","false").setProperty("columns","3").setProperty("tooltip","Charge.");
    getElement("comboBox").setProperty("value","null").setProperty("tooltip","Choose charge to change using slider.");
    getElement("buttonPanel");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size","30,20").setProperty("tooltip","Reset.");
    getElement("documentationButton").setProperty("image","/org/opensourcephysics/resources/controls/images/value.gif").setProperty("size","30,20").setProperty("tooltip","Worksheet (pdf).");
    // Clears every block, so the next propagateValues writes every model variable into the view,
    // including any that blockVariable had frozen.
    __n_canBeChanged__ = true; 
    __nmax_canBeChanged__ = true; 
    __q0_canBeChanged__ = true; 
    __q_canBeChanged__ = true; 
    __x_canBeChanged__ = true; 
    __y_canBeChanged__ = true; 
    __xForce_canBeChanged__ = true; 
    __yForce_canBeChanged__ = true; 
    __elecForce_canBeChanged__ = true; 
    __forceValue_canBeChanged__ = true; 
    __color_canBeChanged__ = true; 
    __r_canBeChanged__ = true; 
    __size_canBeChanged__ = true; 
    __xmin_canBeChanged__ = true; 
    __xmax_canBeChanged__ = true; 
    __ymin_canBeChanged__ = true; 
    __ymax_canBeChanged__ = true; 
    __colorStr_canBeChanged__ = true; 
    __colorValue_canBeChanged__ = true; 
    __qLabel_canBeChanged__ = true; 
    __StrData_canBeChanged__ = true; 
    // The superclass reset runs last, after the fixed properties and the flags are back to their
    // starting values.
    super.reset();
  }

}
