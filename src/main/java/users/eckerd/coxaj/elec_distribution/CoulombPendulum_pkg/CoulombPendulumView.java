/*
 * Builds and drives the Swing window for a simulation of two charges on pendulum rods, and binds
 * eleven named view variables to fields of the model object. The constructor links view and model
 * to each other, resets the model, builds every control on the event dispatch thread, and only
 * then registers listeners so that a change to a named variable calls back into read(String). Data
 * moves both ways: propagateValues copies model fields out to the controls, and read(String)
 * copies view values back into the model. Per-variable flags, cleared by blockVariable and set
 * again by read or reset, stop propagateValues from overwriting a variable that the view is still
 * changing.
 */
package users.eckerd.coxaj.elec_distribution.CoulombPendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.Set;

/**
 * Acts as both the control container and the View of the simulation; all user-facing elements are
 * registered here by name, and model code reaches them through the back reference set in the
 * constructor.
 */
class CoulombPendulumView extends EjsControl implements View {

  /**
   * Set once in the constructor and used for play/pause state and for every translateString
   * lookup.
   */
  private CoulombPendulumSimulation _simulation = null;
  /**
   * Obtained by casting the simulation's model, so the simulation must hold a CoulombPendulum;
   * otherwise the constructor fails with a ClassCastException.
   */
  private CoulombPendulum _model = null;


  /**
   * The public element fields stay null until createControl runs, and each one holds the object
   * returned by getObject() for the element of the same name.
   */
  public Component drawingFrame;
  public DrawingPanel2D drawingPanel;
  public Group axisGroup;
  public ElementSegment xAxis;
  public ElementSegment yAxis;
  public ElementShape supportPoint;
  public Set chargeSet;
  public Set supportSet;
  public Set dragParticleSet;
  public Group dragTextGroup;
  public Set dragText;
  public JPanel buttonsPanel;
  public JPanel controlPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JButton pdfButton;
  public JPanel anglePanel;
  public JLabel phi1Label;
  public JTextField phi1;
  public JLabel phi0Label;
  public JTextField phi0;
  public JPanel dampPanel;
  public JButton dampButton;
  public JPanel leftPanel;
  public JPanel greenChargePanel;
  public JSliderDouble greenSlider;
  public JTextField greenChargeField;
  public JPanel redChargePanel;
  public JSliderDouble redSlider;
  public JTextField redCurrentField;

  /**
   * One flag per bound variable, all starting true; a false flag makes propagateValues skip that
   * variable until read(String) or reset sets it back to true.
   */
  private boolean __t_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __phi_canBeChanged__ = true, __omega_canBeChanged__ = true, __acc_canBeChanged__ = true, __color_canBeChanged__ = true, __xDrag_canBeChanged__ = true, __yDrag_canBeChanged__ = true, __qGreen_canBeChanged__ = true, __qRed_canBeChanged__ = true;

  public CoulombPendulumView(CoulombPendulumSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast ties this view to one model type, and the model fields read and written below must
    // exist on it.
    this._model = (CoulombPendulum) _simulation.getModel();
    // Gives the model a back reference so that model code can reach this view and its elements.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model", the same
    // prefixes used in the action strings passed to the elements in createControl.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize and before the first update, so its arrays and charges
    // hold starting values before anything reads them.
    _model._resetModel();
    initialize();
    // Model updates are switched off while the controls are being built and switched back on once
    // building is done.
    setUpdateSimulation(false);
    try {
      // When the "jnlp.codebase" property is not set, getProperty returns null, new URL(null)
      // throws MalformedURLException, and the empty catch leaves the user codebase unset without
      // stopping construction.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {
    }
    update();
    // Swing components are built on the event dispatch thread; invokeAndWait blocks the calling
    // thread until createControl has finished, so the element fields are filled before the lines
    // below use them.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      }
      catch(InvocationTargetException exc) { exc.printStackTrace(); }
      catch(InterruptedException exc) { exc.printStackTrace(); }
    // Menu entries are added only after createControl, when the elements they refer to exist.
    addElementsMenuEntries();
    // This second update runs with the controls in place, so the model values reach the newly
    // built elements before simulation updates are re-enabled.
    update(); 
    setUpdateSimulation(true);
    // Each listener pairs a variable name with an apply call for the same name; they are added
    // last, so building and the first updates do not trigger them.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("phi","apply(\"phi\")");
    addListener("omega","apply(\"omega\")");
    addListener("acc","apply(\"acc\")");
    addListener("color","apply(\"color\")");
    addListener("xDrag","apply(\"xDrag\")");
    addListener("yDrag","apply(\"yDrag\")");
    addListener("qGreen","apply(\"qGreen\")");
    addListener("qRed","apply(\"qRed\")");
  }




  /**
   * Intentionally empty, because all copying back into the model happens per variable in
   * read(String).
   */
  public void read() {
  }

  /**
   * Compares the name with each of the eleven variables in turn; an unknown name matches no branch
   * and changes nothing. Array values are copied element by element into the model's existing
   * arrays, so the model keeps its own array objects and other references to them stay valid.
   */
  public void read(String _variable) {
    if("t".equals(_variable)) {
      // Scalars are copied directly, and the flag is set back to true so that propagateValues
      // resumes writing this variable on its next pass.
      _model.t = getDouble("t");
      __t_canBeChanged__=true;
    }
    if("x".equals(_variable)) {
      // Copies only as many elements as the shorter of the two arrays. For example, a view array
      // of length 3 and a model array of length 2 copy indices 0 and 1; a view array of length 1
      // copies only index 0 and leaves model index 1 unchanged.
      double[] x = (double[]) getValue("x").getObject();
      int arrayLength = x.length;
      if(arrayLength>_model.x.length) arrayLength = _model.x.length;
      for(int i=0;i<arrayLength;i++) _model.x[i] = x[i];
      __x_canBeChanged__=true;
    }
    if("y".equals(_variable)) {
      double[] y = (double[]) getValue("y").getObject();
      int arrayLength = y.length;
      if(arrayLength>_model.y.length) arrayLength = _model.y.length;
      for(int i=0;i<arrayLength;i++) _model.y[i] = y[i];
      __y_canBeChanged__=true;
    }
    if("phi".equals(_variable)) {
      double[] phi = (double[]) getValue("phi").getObject();
      int arrayLength = phi.length;
      if(arrayLength>_model.phi.length) arrayLength = _model.phi.length;
      for(int i=0;i<arrayLength;i++) _model.phi[i] = phi[i];
      __phi_canBeChanged__=true;
    }
    if("omega".equals(_variable)) {
      double[] omega = (double[]) getValue("omega").getObject();
      int arrayLength = omega.length;
      if(arrayLength>_model.omega.length) arrayLength = _model.omega.length;
      for(int i=0;i<arrayLength;i++) _model.omega[i] = omega[i];
      __omega_canBeChanged__=true;
    }
    if("acc".equals(_variable)) {
      double[] acc = (double[]) getValue("acc").getObject();
      int arrayLength = acc.length;
      if(arrayLength>_model.acc.length) arrayLength = _model.acc.length;
      for(int i=0;i<arrayLength;i++) _model.acc[i] = acc[i];
      __acc_canBeChanged__=true;
    }
    if("color".equals(_variable)) {
      // The same bounded copy as the double arrays, but for int values; a view value of any other
      // array type makes the cast throw ClassCastException.
      int[] color = (int[]) getValue("color").getObject();
      int arrayLength = color.length;
      if(arrayLength>_model.color.length) arrayLength = _model.color.length;
      for(int i=0;i<arrayLength;i++) _model.color[i] = color[i];
      __color_canBeChanged__=true;
    }
    if("xDrag".equals(_variable)) {
      double[] xDrag = (double[]) getValue("xDrag").getObject();
      int arrayLength = xDrag.length;
      if(arrayLength>_model.xDrag.length) arrayLength = _model.xDrag.length;
      for(int i=0;i<arrayLength;i++) _model.xDrag[i] = xDrag[i];
      __xDrag_canBeChanged__=true;
    }
    if("yDrag".equals(_variable)) {
      double[] yDrag = (double[]) getValue("yDrag").getObject();
      int arrayLength = yDrag.length;
      if(arrayLength>_model.yDrag.length) arrayLength = _model.yDrag.length;
      for(int i=0;i<arrayLength;i++) _model.yDrag[i] = yDrag[i];
      __yDrag_canBeChanged__=true;
    }
    if("qGreen".equals(_variable)) {
      // getDouble reads the view's current value for the named variable and stores it straight
      // into the model field.
      _model.qGreen = getDouble("qGreen");
      __qGreen_canBeChanged__=true;
    }
    if("qRed".equals(_variable)) {
      _model.qRed = getDouble("qRed");
      __qRed_canBeChanged__=true;
    }
  }

  /**
   * Pushes model state out to the view. The play and pause states are always sent, while each
   * model variable is sent only if its flag is still true.
   */
  public void propagateValues() {
    // The play/pause button is bound to "_isPaused", so this line keeps the button's image in step
    // with the simulation's state on every pass.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
      if (__t_canBeChanged__) setValue("t",_model.t);
      // The array is passed as a whole; whether the view copies it or keeps the reference is up to
      // setValue.
      if (__x_canBeChanged__) setValue("x",_model.x);
      if (__y_canBeChanged__) setValue("y",_model.y);
      if (__phi_canBeChanged__) setValue("phi",_model.phi);
      if (__omega_canBeChanged__) setValue("omega",_model.omega);
      if (__acc_canBeChanged__) setValue("acc",_model.acc);
      if (__color_canBeChanged__) setValue("color",_model.color);
      if (__xDrag_canBeChanged__) setValue("xDrag",_model.xDrag);
      if (__yDrag_canBeChanged__) setValue("yDrag",_model.yDrag);
      if (__qGreen_canBeChanged__) setValue("qGreen",_model.qGreen);
      if (__qRed_canBeChanged__) setValue("qRed",_model.qRed);
  }

  /**
   * Clears the flag of the matching variable so that propagateValues stops writing it; an unknown
   * name is ignored. The flag stays false until read(String) for that variable or reset runs.
   */
  public void blockVariable(String _variable) {
    if("t".equals(_variable)) {
      __t_canBeChanged__=false;
    }
    if("x".equals(_variable)) {
      __x_canBeChanged__=false;
    }
    if("y".equals(_variable)) {
      __y_canBeChanged__=false;
    }
    if("phi".equals(_variable)) {
      __phi_canBeChanged__=false;
    }
    if("omega".equals(_variable)) {
      __omega_canBeChanged__=false;
    }
    if("acc".equals(_variable)) {
      __acc_canBeChanged__=false;
    }
    if("color".equals(_variable)) {
      __color_canBeChanged__=false;
    }
    if("xDrag".equals(_variable)) {
      __xDrag_canBeChanged__=false;
    }
    if("yDrag".equals(_variable)) {
      __yDrag_canBeChanged__=false;
    }
    if("qGreen".equals(_variable)) {
      __qGreen_canBeChanged__=false;
    }
    if("qRed".equals(_variable)) {
      __qRed_canBeChanged__=false;
    }
  }

  /**
   * Builds the element tree. Each addElement registers an element under a name, and its "parent"
   * property places it inside an element already added, so every parent appears before its
   * children here. Property values that name a variable, such as "x" or "qGreen", bind the element
   * to that variable. Values of the form "_model._method_for_...()" name model methods, and
   * translateString is given a key plus the default text used for it.
   */
  private void createControl() {
    // An invisible 100 by 100 frame with a green background, registered under the name
    // "_TOP_SECRET_"; no other element here names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window, which uses a border layout; closing it calls _model._onExit(), and its
    // title and size come from translateString with defaults of "Coulomb Pendulum" and 397 by 375.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Coulomb Pendulum\"")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"397,375\"")).getObject();
    // Autoscaling is off and both axes are fixed from -1.0 to 1.0, so the shapes below are placed
    // in those world coordinates no matter where the charges move.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0").getObject();
    axisGroup = (Group) addElement(new ControlGroup2D(),"axisGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").getObject();
    // The segment starts at (-1, 0) and has an extent of 2 by 0, so it ends at (1, 0) and spans
    // the whole x range of the panel; the y axis below does the same vertically.
    xAxis = (ElementSegment) addElement(new ControlSegment2D(),"xAxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","axisGroup").setProperty("x","-1").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY","0").setProperty("lineColor","128,0,255").getObject();
    yAxis = (ElementSegment) addElement(new ControlSegment2D(),"yAxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","axisGroup").setProperty("x","0").setProperty("y","-1").setProperty("sizeX","0").setProperty("sizeY","2").setProperty("lineColor","128,0,255").getObject();
    // A filled black mark 0.05 units wide at the origin, the shared start point of both support
    // segments.
    supportPoint = (ElementShape) addElement(new ControlShape2D(),"supportPoint").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX",".05").setProperty("sizeY",".05").setProperty("fillColor","BLACK").getObject();
    // Two shapes whose positions come from the x and y arrays and whose fill colors come from
    // color, so index i of each array describes charge i.
    chargeSet = (Set) addElement(new ControlShapeSet2D(),"chargeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","2").setProperty("x","x").setProperty("y","y").setProperty("enabledPosition","true").setProperty("fillColor","color").getObject();
    // Both segments start at (0, 0) with an extent of (x[i], y[i]), so each runs from the origin
    // to its charge; for x[0] = 0.3 and y[0] = -0.5, segment 0 ends at (0.3, -0.5).
    supportSet = (Set) addElement(new ControlSegmentSet2D(),"supportSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","2").setProperty("x","0").setProperty("y","0").setProperty("sizeX","x").setProperty("sizeY","y").setProperty("lineColor","color").getObject();
    // Two gray handles drawn at xDrag and yDrag. Whether they show and whether they can be moved
    // come from model methods, and each drag calls the model's drag action.
    dragParticleSet = (Set) addElement(new ControlShapeSet2D(),"dragParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","2").setProperty("x","xDrag").setProperty("y","yDrag").setProperty("sizeX",".05").setProperty("sizeY",".05").setProperty("visible","%_model._method_for_dragParticleSet_visible()%").setProperty("enabledPosition","%_model._method_for_dragParticleSet_enabledPosition()%").setProperty("dragAction","_model._method_for_dragParticleSet_dragAction()").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").getObject();
    // Its y of 0.1 shifts the text inside it by 0.1 upward relative to the drag handle positions,
    // and a model method decides when the whole group is shown.
    dragTextGroup = (Group) addElement(new ControlGroup2D(),"dragTextGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("y",".1").setProperty("visible","%_model._method_for_dragTextGroup_visible()%").getObject();
    // Two labels placed at the same xDrag and yDrag coordinates as the handles; pixelSize keeps
    // the font a fixed screen size when the panel scale changes.
    dragText = (Set) addElement(new ControlTextSet2D(),"dragText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dragTextGroup").setProperty("numberOfElements","2").setProperty("x","xDrag").setProperty("y","yDrag").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.dragText.text","\"Drag Me\"")).setProperty("font","Monospaced,BOLD,12").getObject();
    // Bottom strip of the frame that holds the playback controls on the west, the angle readouts
    // in the center and the damping button on the east.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","BORDER:0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonsPanel").setProperty("layout","HBOX").getObject();
    // Shows the play image or the pause image depending on "_isPaused", and calls a different
    // model method for each of its two states.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("variable","_isPaused").setProperty("size",_simulation.translateString("View.playPauseButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/Pause.\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("action","_model._method_for_stepButton_action()").setProperty("size",_simulation.translateString("View.stepButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step.\"")).getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").setProperty("size",_simulation.translateString("View.resetButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset.\"")).getObject();
    // Besides the play, step and reset buttons, this button calls a model method; its tooltip
    // names a pdf worksheet.
    pdfButton = (JButton) addElement(new ControlButton(),"pdfButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","controlPanel").setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\"")).setProperty("action","_model._method_for_pdfButton_action()").setProperty("size",_simulation.translateString("View.pdfButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\"")).getObject();
    anglePanel = (JPanel) addElement(new ControlPanel(),"anglePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonsPanel").setProperty("layout","FLOW:center,0,0").getObject();
    phi1Label = (JLabel) addElement(new ControlLabel(),"phi1Label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","anglePanel").setProperty("text",_simulation.translateString("View.phi1Label.text","\"  $\\phi$ Green\"")).setProperty("foreground","1").getObject();
    // Read-only field whose bound variable is chosen by a model method; the format "0" shows the
    // value with no decimal places. The phi0 field below works the same way.
    phi1 = (JTextField) addElement(new ControlParsedNumberField(),"phi1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","anglePanel").setProperty("variable","%_model._method_for_phi1_variable()%").setProperty("format",_simulation.translateString("View.phi1.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.phi1.tooltip","\"Angle between green charge and vertical.\"")).getObject();
    phi0Label = (JLabel) addElement(new ControlLabel(),"phi0Label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","anglePanel").setProperty("text",_simulation.translateString("View.phi0Label.text","\"  $\\phi$ Red\"")).setProperty("foreground","0").getObject();
    phi0 = (JTextField) addElement(new ControlParsedNumberField(),"phi0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","anglePanel").setProperty("variable","%_model._method_for_phi0_variable()%").setProperty("format",_simulation.translateString("View.phi0.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.phi0.tooltip","\"Angle between red charge and vertical.\"")).getObject();
    dampPanel = (JPanel) addElement(new ControlPanel(),"dampPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonsPanel").setProperty("layout","border").getObject();
    // One click calls a model method; the tooltip says it sets the velocity of both charges to
    // zero.
    dampButton = (JButton) addElement(new ControlButton(),"dampButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dampPanel").setProperty("text",_simulation.translateString("View.dampButton.text","\"v =0\"")).setProperty("action","_model._method_for_dampButton_action()").setProperty("tooltip",_simulation.translateString("View.dampButton.tooltip","\"Set v=0 for both charges.\"")).getObject();
    // Left column of the frame, stacking the green charge controls above the red ones.
    leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","drawingFrame").setProperty("layout","VBOX").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"I\"")).setProperty("font","Times New Roman,BOLD,12").getObject();
    greenChargePanel = (JPanel) addElement(new ControlPanel(),"greenChargePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","leftPanel").setProperty("layout","border").getObject();
    // The slider and the field below are both bound to qGreen, so moving either one changes the
    // same value; the slider runs from 1 to 4 and starts at 2.
    greenSlider = (JSliderDouble) addElement(new ControlSlider(),"greenSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","greenChargePanel").setProperty("variable","qGreen").setProperty("value","2").setProperty("minimum","1").setProperty("maximum","4").setProperty("orientation","VERTICAL").setProperty("background","1").setProperty("tooltip",_simulation.translateString("View.greenSlider.tooltip","\"Green charge\"")).getObject();
    // Editable field for qGreen; after an entry it also calls a model method on top of the
    // variable binding.
    greenChargeField = (JTextField) addElement(new ControlParsedNumberField(),"greenChargeField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","greenChargePanel").setProperty("variable","qGreen").setProperty("format",_simulation.translateString("View.greenChargeField.format","\"0\"")).setProperty("editable","true").setProperty("action","_model._method_for_greenChargeField_action()").setProperty("columns","2").setProperty("tooltip",_simulation.translateString("View.greenChargeField.tooltip","\"Green charge\"")).getObject();
    redChargePanel = (JPanel) addElement(new ControlPanel(),"redChargePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","leftPanel").setProperty("layout","border").getObject();
    // Same range and starting value as the green slider, but bound to qRed.
    redSlider = (JSliderDouble) addElement(new ControlSlider(),"redSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","redChargePanel").setProperty("variable","qRed").setProperty("value","2").setProperty("minimum","1").setProperty("maximum","4").setProperty("orientation","VERTICAL").setProperty("background","0").setProperty("tooltip",_simulation.translateString("View.redSlider.tooltip","\"Red Charge\"")).getObject();
    // Editable field bound to qRed; despite its name it shows the red charge and calls a model
    // method after each entry.
    redCurrentField = (JTextField) addElement(new ControlParsedNumberField(),"redCurrentField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","redChargePanel").setProperty("variable","qRed").setProperty("format",_simulation.translateString("View.redCurrentField.format","\"0\"")).setProperty("editable","true").setProperty("action","_model._method_for_redCurrentField_action()").setProperty("columns","2").setProperty("tooltip",_simulation.translateString("View.redCurrentField.tooltip","\"Charge Red\"")).getObject();
  }

  /**
   * Sets the fixed properties of the existing elements back to their creation values. Bindings to
   * variables, actions and parents set in createControl are not applied again here, so the
   * elements stay linked to the model. After that, every flag is set true so the next
   * propagateValues writes all variables, and the superclass reset runs last.
   */
  public void reset() {
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Coulomb Pendulum\"")).setProperty("visible","true");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0");
    getElement("axisGroup");
    getElement("xAxis").setProperty("x","-1").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY","0").setProperty("lineColor","128,0,255");
    getElement("yAxis").setProperty("x","0").setProperty("y","-1").setProperty("sizeX","0").setProperty("sizeY","2").setProperty("lineColor","128,0,255");
    getElement("supportPoint").setProperty("x","0").setProperty("y","0").setProperty("sizeX",".05").setProperty("sizeY",".05").setProperty("fillColor","BLACK");
    getElement("chargeSet").setProperty("numberOfElements","2").setProperty("enabledPosition","true");
    // Only the start point is restored; the segment extents stay bound to the x and y arrays.
    getElement("supportSet").setProperty("numberOfElements","2").setProperty("x","0").setProperty("y","0");
    getElement("dragParticleSet").setProperty("numberOfElements","2").setProperty("sizeX",".05").setProperty("sizeY",".05").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY");
    getElement("dragTextGroup").setProperty("y",".1");
    getElement("dragText").setProperty("numberOfElements","2").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.dragText.text","\"Drag Me\"")).setProperty("font","Monospaced,BOLD,12");
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("controlPanel");
    getElement("playPauseButton").setProperty("size",_simulation.translateString("View.playPauseButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/Pause.\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("size",_simulation.translateString("View.stepButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step.\""));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("size",_simulation.translateString("View.resetButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset.\""));
    getElement("pdfButton").setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\"")).setProperty("size",_simulation.translateString("View.pdfButton.size","\"30,20\"")).setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\""));
    getElement("anglePanel");
    getElement("phi1Label").setProperty("text",_simulation.translateString("View.phi1Label.text","\"  $\\phi$ Green\"")).setProperty("foreground","1");
    getElement("phi1").setProperty("format",_simulation.translateString("View.phi1.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.phi1.tooltip","\"Angle between green charge and vertical.\""));
    getElement("phi0Label").setProperty("text",_simulation.translateString("View.phi0Label.text","\"  $\\phi$ Red\"")).setProperty("foreground","0");
    getElement("phi0").setProperty("format",_simulation.translateString("View.phi0.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.phi0.tooltip","\"Angle between red charge and vertical.\""));
    getElement("dampPanel");
    getElement("dampButton").setProperty("text",_simulation.translateString("View.dampButton.text","\"v =0\"")).setProperty("tooltip",_simulation.translateString("View.dampButton.tooltip","\"Set v=0 for both charges.\""));
    getElement("leftPanel").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"I\"")).setProperty("font","Times New Roman,BOLD,12");
    getElement("greenChargePanel");
    // Putting the slider back at its starting value of 2 also sets qGreen through the slider's
    // binding; the red slider below does the same for qRed.
    getElement("greenSlider").setProperty("value","2").setProperty("minimum","1").setProperty("maximum","4").setProperty("orientation","VERTICAL").setProperty("background","1").setProperty("tooltip",_simulation.translateString("View.greenSlider.tooltip","\"Green charge\""));
    getElement("greenChargeField").setProperty("format",_simulation.translateString("View.greenChargeField.format","\"0\"")).setProperty("editable","true").setProperty("columns","2").setProperty("tooltip",_simulation.translateString("View.greenChargeField.tooltip","\"Green charge\""));
    getElement("redChargePanel");
    getElement("redSlider").setProperty("value","2").setProperty("minimum","1").setProperty("maximum","4").setProperty("orientation","VERTICAL").setProperty("background","0").setProperty("tooltip",_simulation.translateString("View.redSlider.tooltip","\"Red Charge\""));
    getElement("redCurrentField").setProperty("format",_simulation.translateString("View.redCurrentField.format","\"0\"")).setProperty("editable","true").setProperty("columns","2").setProperty("tooltip",_simulation.translateString("View.redCurrentField.tooltip","\"Charge Red\""));
    // Clears any block left by blockVariable, so that values changed by the reset reach every
    // control.
    __t_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __phi_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __acc_canBeChanged__ = true;
    __color_canBeChanged__ = true;
    __xDrag_canBeChanged__ = true;
    __yDrag_canBeChanged__ = true;
    __qGreen_canBeChanged__ = true;
    __qRed_canBeChanged__ = true;
    // Runs after the local properties and flags are restored, so the superclass reset works on the
    // restored state.
    super.reset();
  }
  
}
