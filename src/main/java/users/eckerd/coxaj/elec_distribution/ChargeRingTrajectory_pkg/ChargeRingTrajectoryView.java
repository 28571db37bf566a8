/*
 * Builds and runs the Swing and 3D interface for a charged-ring simulation. The main frame shows a
 * ring of green spheres, a yellow test charge with its trail, an optional grid of field arrows,
 * rows of position and velocity fields, and ring-radius controls. A second frame plots x and vx
 * against t. Values move between model and view by name: propagateValues writes model fields into
 * the view's named variables, and read(String) writes one named view value back into the model. A
 * flag per variable, cleared by blockVariable and set again by read and reset, lets
 * propagateValues skip that variable so the view's pending value is not overwritten before read
 * takes it.
 */
package users.eckerd.coxaj.elec_distribution.ChargeRingTrajectory_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCircle;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.display3d.ControlSphereSet3D;
import org.colos.ejs.library.control.display3d.ControlVectorField3DSimple;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Every public field below is filled in createControl with the component that getObject() returns
 * for the element of the same name. Each is cast to the type the rest of the code expects, and
 * stays null until createControl has run.
 */
class ChargeRingTrajectoryView extends EjsControl implements View {
  /**
   * The owning simulation. It supplies the play/pause state pushed in propagateValues and the
   * translated strings used in createControl and reset.
   */
  private ChargeRingTrajectorySimulation _simulation = null;
  /**
   * The model whose public fields read and propagateValues copy. It comes from
   * _simulation.getModel() through a cast, so a model of another class fails with
   * ClassCastException in the constructor.
   */
  private ChargeRingTrajectory _model = null;

  public java.awt.Component ChargeRing;
  public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanelCharges;
  public org.opensourcephysics.drawing3d.VectorField vectorField3D;
  public org.opensourcephysics.display3d.core.ElementCircle testCharge;
  public org.opensourcephysics.drawing3d.MultiTrail testChargeTrail3D;
  public org.opensourcephysics.display3d.core.Group chargeRingsphereSet3D;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton playPauseButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton pdfButton;
  public javax.swing.JPanel ringPanel;
  public org.colos.ejs.library.control.swing.JSliderDouble ringRadiusSlider;
  public javax.swing.JLabel ringRadiusLabel;
  public javax.swing.JTextField ringRadiusField;
  public javax.swing.JPanel showFieldPanel;
  public javax.swing.JCheckBox showFieldCheckBox;
  public javax.swing.JPanel topPanel;
  public javax.swing.JPanel xPanel;
  public javax.swing.JLabel xLabel;
  public javax.swing.JTextField xField;
  public javax.swing.JLabel vxLabel;
  public javax.swing.JTextField vxField;
  public javax.swing.JPanel yPanel;
  public javax.swing.JLabel yLabel;
  public javax.swing.JTextField yField;
  public javax.swing.JLabel vyLabel;
  public javax.swing.JTextField vyField;
  public javax.swing.JPanel zPanel;
  public javax.swing.JLabel zLabel;
  public javax.swing.JTextField zField;
  public javax.swing.JLabel vzLabel;
  public javax.swing.JTextField vzField;
  public java.awt.Component plottingFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.drawing2d.ElementTrail xTrail;
  public org.opensourcephysics.drawing2d.ElementTrail vxTrail;
  public javax.swing.JPanel buttonsPanel2;
  public javax.swing.JButton dataToolButton;
  public javax.swing.JButton clearButton;

  /**
   * There is one flag for each of the 19 model variables the view exchanges, and all start true.
   * propagateValues pushes a variable only while its flag is true. blockVariable clears it, and
   * read for that name or reset sets it again. A new exchanged variable needs a flag here, a
   * branch in read, propagateValues, blockVariable and reset, and a listener in the constructor.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __vz_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __nCharges_canBeChanged__ = true;
  private boolean __aRing_canBeChanged__ = true;
  private boolean __yLocation_canBeChanged__ = true;
  private boolean __zLocation_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __xField_canBeChanged__ = true;
  private boolean __yField_canBeChanged__ = true;
  private boolean __zField_canBeChanged__ = true;
  private boolean __eField_canBeChanged__ = true;
  private boolean __showE_canBeChanged__ = true;

  /**
   * The order is fixed: link to the model, reset the model, initialize, update, build the elements
   * on the Swing thread, update again, re-enable simulation updates, then register listeners.
   * Elements must exist before the second update and the listeners, and the model must be reset
   * before the first update.
   */
  public ChargeRingTrajectoryView(ChargeRingTrajectorySimulation _simulation,String _viewName,Frame _frame) {
    super(_simulation,_viewName,_frame);
    this._simulation = _simulation;
    this._model = (ChargeRingTrajectory) _simulation.getModel();
    // Stores this view in the model's _view field before _resetModel and initialize run, so the
    // model already holds its view during those calls.
    _model._view = this;
    // Registers the two objects under the names "_simulation" and "_model". The action and
    // property strings in createControl, such as "_model._method_for_stepButton_action()", refer
    // to objects by these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting the model here, before initialize and the first update, means the values pushed
    // into the view are the model's starting values.
    _model._resetModel();
    initialize();
    // Simulation updating stays off from here until the end of the constructor, while the elements
    // are built and both update calls run.
    setUpdateSimulation(false);
    // Takes the jnlp.codebase system property as the user codebase. If the property is absent or
    // not a valid URL, constructing the URL throws. The exception is swallowed and construction
    // continues without a codebase being set.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }

    // update is called once before createControl and once after it. Only the second call happens
    // when the elements createControl adds already exist.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, createControl is called directly. Otherwise invokeAndWait blocks this thread until
    // createControl has finished, so the lines after it always see the elements built.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // If createControl throws, invokeAndWait wraps the error in InvocationTargetException. That
      // and an interruption are only printed, so the constructor goes on with whatever elements
      // were added before the failure.
      try { SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      });
      } catch(InvocationTargetException exc) { exc.printStackTrace(); }
      catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Menu entries for the elements are added only after createControl, when all elements exist.
    addElementsMenuEntries();
    update();
    // Simulation updating is turned back on after the second update and before any listener is
    // registered.
    setUpdateSimulation(true);
    // Each listener ties one model variable name to an apply expression naming that same variable.
    // The 19 names here match, one for one, the branches in read(String), propagateValues and
    // blockVariable, and the spelling must agree across all of them.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("vz","apply(\"vz\")");
    addListener("size","apply(\"size\")");
    addListener("nCharges","apply(\"nCharges\")");
    addListener("aRing","apply(\"aRing\")");
    addListener("yLocation","apply(\"yLocation\")");
    addListener("zLocation","apply(\"zLocation\")");
    addListener("n","apply(\"n\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("zField","apply(\"zField\")");
    addListener("eField","apply(\"eField\")");
    addListener("showE","apply(\"showE\")");
  }

  public void read() { /* NOT USED */ }

  /**
   * Copies one view variable, chosen by name, into the model and sets that variable's flag true,
   * so later propagateValues calls push it again. The branches are separate ifs, but the names are
   * distinct, so at most one runs. A name not listed here changes nothing. Scalars are converted
   * with getDouble, getInt or getBoolean to match the model field's type.
   */
  public void read(String _variable) {
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("x".equals(_variable)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_variable)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("z".equals(_variable)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("vx".equals(_variable)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_variable)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("vz".equals(_variable)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    // nCharges and n are the only integer variables here and are read with getInt. All other
    // scalars except showE are doubles.
    if("nCharges".equals(_variable)) {
      _model.nCharges = getInt("nCharges");
      __nCharges_canBeChanged__ = true;
    }
    if("aRing".equals(_variable)) {
      _model.aRing = getDouble("aRing");
      __aRing_canBeChanged__ = true;
    }
    if("yLocation".equals(_variable)) {
      // Arrays are copied element by element into the model's existing array, which is never
      // replaced. The copy length is the smaller of the two lengths. With 5 incoming values and a
      // model array of length 3, only indices 0 to 2 are written. With 2 incoming and 3 in the
      // model, index 2 keeps its old value.
      double[] tmpValue = (double[]) getValue("yLocation").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.yLocation.length) tmpLength1=_model.yLocation.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        _model.yLocation[_i] = tmpValue[_i];
      }
      __yLocation_canBeChanged__ = true;
    }
    if("zLocation".equals(_variable)) {
      // zLocation follows the same rule as yLocation. The two arrays supply the y and z
      // coordinates, index by index, of the ring spheres built in createControl.
      double[] tmpValue = (double[]) getValue("zLocation").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.zLocation.length) tmpLength1=_model.zLocation.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        _model.zLocation[_i] = tmpValue[_i];
      }
      __zLocation_canBeChanged__ = true;
    }
    if("n".equals(_variable)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("xField".equals(_variable)) {
      // The three-dimensional field grids apply the shorter-length rule at every level. For each i
      // and j, the inner bound is the smaller of the two lengths at that spot. A 4×4×3 input
      // copied into a 3×5×3 model writes only i 0..2, j 0..3, k 0..2, and model cells outside that
      // range keep their old values.
      double[][][] tmpValue = (double[][][]) getValue("xField").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.xField.length) tmpLength1=_model.xField.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        int tmpLength2=tmpValue[_i].length;
        if(tmpLength2>_model.xField[_i].length) tmpLength2=_model.xField[_i].length;
        for(int _j=0;_j<tmpLength2;_j++) {
          int tmpLength3=tmpValue[_i][_j].length;
          if(tmpLength3>_model.xField[_i][_j].length) tmpLength3=_model.xField[_i][_j].length;
          for(int _k=0;_k<tmpLength3;_k++) {
            _model.xField[_i][_j][_k] = tmpValue[_i][_j][_k];
          }
        }
      }
      __xField_canBeChanged__ = true;
    }
    if("yField".equals(_variable)) {
      // The y, z and magnitude grids below use the same copy as xField. These are the arrays named
      // as components and magnitude of vectorField3D.
      double[][][] tmpValue = (double[][][]) getValue("yField").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.yField.length) tmpLength1=_model.yField.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        int tmpLength2=tmpValue[_i].length;
        if(tmpLength2>_model.yField[_i].length) tmpLength2=_model.yField[_i].length;
        for(int _j=0;_j<tmpLength2;_j++) {
          int tmpLength3=tmpValue[_i][_j].length;
          if(tmpLength3>_model.yField[_i][_j].length) tmpLength3=_model.yField[_i][_j].length;
          for(int _k=0;_k<tmpLength3;_k++) {
            _model.yField[_i][_j][_k] = tmpValue[_i][_j][_k];
          }
        }
      }
      __yField_canBeChanged__ = true;
    }
    if("zField".equals(_variable)) {
      double[][][] tmpValue = (double[][][]) getValue("zField").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.zField.length) tmpLength1=_model.zField.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        int tmpLength2=tmpValue[_i].length;
        if(tmpLength2>_model.zField[_i].length) tmpLength2=_model.zField[_i].length;
        for(int _j=0;_j<tmpLength2;_j++) {
          int tmpLength3=tmpValue[_i][_j].length;
          if(tmpLength3>_model.zField[_i][_j].length) tmpLength3=_model.zField[_i][_j].length;
          for(int _k=0;_k<tmpLength3;_k++) {
            _model.zField[_i][_j][_k] = tmpValue[_i][_j][_k];
          }
        }
      }
      __zField_canBeChanged__ = true;
    }
    // eField is the grid given to the field arrows as their magnitude. Its values are shaded
    // against the fixed 0 to 3 range set in createControl.
    if("eField".equals(_variable)) {
      double[][][] tmpValue = (double[][][]) getValue("eField").getObject();
      int tmpLength1=tmpValue.length;
      if(tmpLength1>_model.eField.length) tmpLength1=_model.eField.length;
      for(int _i=0;_i<tmpLength1;_i++) {
        int tmpLength2=tmpValue[_i].length;
        if(tmpLength2>_model.eField[_i].length) tmpLength2=_model.eField[_i].length;
        for(int _j=0;_j<tmpLength2;_j++) {
          int tmpLength3=tmpValue[_i][_j].length;
          if(tmpLength3>_model.eField[_i][_j].length) tmpLength3=_model.eField[_i][_j].length;
          for(int _k=0;_k<tmpLength3;_k++) {
            _model.eField[_i][_j][_k] = tmpValue[_i][_j][_k];
          }
        }
      }
      __eField_canBeChanged__ = true;
    }
    // showE drives both the field arrows' visible property and the state of the Show Field check
    // box, so reading it changes both on the next push.
    if("showE".equals(_variable)) {
      _model.showE = getBoolean("showE");
      __showE_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state into the view's named variables. _isPlaying and _isPaused come from the
   * simulation on every call with no flag, because the play/pause button and the vy field's
   * editable property are bound to _isPaused. Each model variable is pushed only while its flag is
   * true, so a blocked variable keeps whatever value the view holds until read runs for it.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__z_canBeChanged__) setValue("z",_model.z);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__vz_canBeChanged__) setValue("vz",_model.vz);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__nCharges_canBeChanged__) setValue("nCharges",_model.nCharges);
    if(__aRing_canBeChanged__) setValue("aRing",_model.aRing);
    // Array variables are passed to setValue as the model's own array objects, the same objects
    // read(String) writes into.
    if(__yLocation_canBeChanged__) setValue("yLocation",_model.yLocation);
    if(__zLocation_canBeChanged__) setValue("zLocation",_model.zLocation);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__xField_canBeChanged__) setValue("xField",_model.xField);
    if(__yField_canBeChanged__) setValue("yField",_model.yField);
    if(__zField_canBeChanged__) setValue("zField",_model.zField);
    if(__eField_canBeChanged__) setValue("eField",_model.eField);
    if(__showE_canBeChanged__) setValue("showE",_model.showE);
  }

  /**
   * Clears the flag for one named variable, so propagateValues stops pushing it until read for
   * that name or reset sets the flag again. An unknown name has no effect, and blocking the same
   * name twice is the same as blocking it once.
   */
  public void blockVariable(String name) {
    if("t".equals(name)) __t_canBeChanged__ = false;
    if("dt".equals(name)) __dt_canBeChanged__ = false;
    if("x".equals(name)) __x_canBeChanged__ = false;
    if("y".equals(name)) __y_canBeChanged__ = false;
    if("z".equals(name)) __z_canBeChanged__ = false;
    if("vx".equals(name)) __vx_canBeChanged__ = false;
    if("vy".equals(name)) __vy_canBeChanged__ = false;
    if("vz".equals(name)) __vz_canBeChanged__ = false;
    if("size".equals(name)) __size_canBeChanged__ = false;
    if("nCharges".equals(name)) __nCharges_canBeChanged__ = false;
    if("aRing".equals(name)) __aRing_canBeChanged__ = false;
    if("yLocation".equals(name)) __yLocation_canBeChanged__ = false;
    if("zLocation".equals(name)) __zLocation_canBeChanged__ = false;
    if("n".equals(name)) __n_canBeChanged__ = false;
    if("xField".equals(name)) __xField_canBeChanged__ = false;
    if("yField".equals(name)) __yField_canBeChanged__ = false;
    if("zField".equals(name)) __zField_canBeChanged__ = false;
    if("eField".equals(name)) __eField_canBeChanged__ = false;
    if("showE".equals(name)) __showE_canBeChanged__ = false;
  }

//----------------------------------------------------------------------
// Create the control
// Here Ejs generates code to create the control
//----------------------------------------------------------------------

  private void createControl() {
    // Each element is added under a name and configured by chained setProperty calls. "parent"
    // nests the element, and "position" places it in the parent's border layout. Property values
    // such as "x", "size" or "aRing" name model variables, plain numbers and colours are
    // constants, and values in %...% name model methods. Each parent here is added before the
    // elements that name it. Every element carries the same _ejs_SecondAction_ value. This first
    // frame is invisible, 100 by 100, and no element here names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // This is the main window. exit is set true and onExit calls _model._onExit(). Title and size
    // pass through translateString with a key and a default, the same pattern used below for every
    // text, image path, tooltip and button size.
    ChargeRing = (java.awt.Component) addElement(new ControlFrame(),"ChargeRing")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.ChargeRing.title","\"Ring of Charge\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","1,-6")
      .setProperty("size",_simulation.translateString("View.ChargeRing.size","\"437,404\""))
      .getObject();
    // The 3D panel sits in the centre of the main window. The three upper axis bounds are bound to
    // the variable size, and the lower bounds come from model methods, so a change to size moves
    // all three maxima together. The camera values are fixed constants that reset() sets again
    // with the same numbers.
    drawingPanelCharges = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanelCharges")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ChargeRing")
      .setProperty("minimumX","%_model._method_for_drawingPanelCharges_minimumX()%")
      .setProperty("maximumX","size")
      .setProperty("minimumY","%_model._method_for_drawingPanelCharges_minimumY()%")
      .setProperty("maximumY","size")
      .setProperty("minimumZ","%_model._method_for_drawingPanelCharges_minimumZ()%")
      .setProperty("maximumZ","size")
      .setProperty("cameraAzimuth","-1.1079457828344341")
      .setProperty("cameraAltitude","0.4569367984779025")
      .setProperty("cameraFocusX","0.4000000000000001")
      .setProperty("cameraFocusY","1.4000000000000004")
      .setProperty("cameraFocusZ","-3.2000000000000006")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","59.400000000000006")
      .setProperty("decorationType","CUBE")
      .setProperty("background","BLACK")
      .getObject();
    // The field arrows take xField, yField and zField here as the model's 3D component arrays and
    // eField as magnitudes. The text fields added later under the names xField, yField and zField
    // are separate elements with the same names. Autoscale is off, so colours span a fixed 0 to 3
    // in 15 levels with invisibleLevel 1. Visibility follows showE, and the six bounds come from
    // model methods.
    vectorField3D = (org.opensourcephysics.drawing3d.VectorField) addElement(new ControlVectorField3DSimple(),"vectorField3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanelCharges")
      .setProperty("minimumX","%_model._method_for_vectorField3D_minimumX()%")
      .setProperty("maximumX","%_model._method_for_vectorField3D_maximumX()%")
      .setProperty("minimumY","%_model._method_for_vectorField3D_minimumY()%")
      .setProperty("maximumY","%_model._method_for_vectorField3D_maximumY()%")
      .setProperty("minimumZ","%_model._method_for_vectorField3D_minimumZ()%")
      .setProperty("maximumZ","%_model._method_for_vectorField3D_maximumZ()%")
      .setProperty("xcomponent","xField")
      .setProperty("ycomponent","yField")
      .setProperty("zcomponent","zField")
      .setProperty("length","1.5")
      .setProperty("visible","showE")
      .setProperty("lineWidth","2")
      .setProperty("magnitude","eField")
      .setProperty("autoscale","false")
      .setProperty("minimum","0")
      .setProperty("maximum","3")
      .setProperty("levels","15")
      .setProperty("invisibleLevel","1")
      .getObject();
    // The test charge is drawn at the model's x, y, z with unit size in each direction. Whether
    // its position is enabled comes from a model method.
    testCharge = (org.opensourcephysics.display3d.core.ElementCircle) addElement(new ControlElement3DCircle(),"testCharge")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanelCharges")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizeX","1")
      .setProperty("sizeY","1")
      .setProperty("sizeZ","1")
      .setProperty("enabledPosition","%_model._method_for_testCharge_enabledPosition()%")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // The 3D trail takes the same x, y, z inputs as the test charge, so it traces the positions
    // the charge passes through as those variables change.
    testChargeTrail3D = (org.opensourcephysics.drawing3d.MultiTrail) addElement(new ControlElement3DTrail(),"testChargeTrail3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanelCharges")
      .setProperty("inputX","x")
      .setProperty("inputY","y")
      .setProperty("inputZ","z")
      .setProperty("lineColor","YELLOW")
      .setProperty("lineWidth","2")
      .getObject();
    // nCharges spheres of radius 0.5 are drawn, all with x fixed at 0. Each sphere's y and z come
    // from the same index of yLocation and zLocation, so the ring lies in the plane x = 0.
    chargeRingsphereSet3D = (org.opensourcephysics.display3d.core.Group) addElement(new ControlSphereSet3D(),"chargeRingsphereSet3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanelCharges")
      .setProperty("numberOfElements","nCharges")
      .setProperty("x","0")
      .setProperty("y","yLocation")
      .setProperty("z","zLocation")
      .setProperty("radius",".5")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN")
      .getObject();
    // This is the bottom strip of the main window. Playback buttons go west, the radius controls
    // in the centre and the Show Field box east.
    controlPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","ChargeRing")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // The two-state button is bound to _isPaused, which propagateValues refreshes from the
    // simulation on every call. It shows the play image with actionOn and the pause image with
    // actionOff, each calling its own model method.
    playPauseButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/pause.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // The step, reset and worksheet buttons only call model methods by name. None of them is bound
    // to a variable.
    stepButton = (javax.swing.JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("size",_simulation.translateString("View.stepButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step.\""))
      .getObject();
    resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset.\""))
      .getObject();
    pdfButton = (javax.swing.JButton) addElement(new ControlButton(),"pdfButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\""))
      .setProperty("action","_model._method_for_pdfButton_action()")
      .setProperty("size",_simulation.translateString("View.pdfButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\""))
      .getObject();
    ringPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"ringPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject();
    // The slider and the number field at the right of this panel are both bound to aRing, so a
    // change made with one shows in the other through that shared variable. The slider runs from
    // 2.0 up to the current value of size, the same variable that bounds the 3D axes.
    ringRadiusSlider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"ringRadiusSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ringPanel")
      .setProperty("variable","aRing")
      .setProperty("minimum","2.0")
      .setProperty("maximum","size")
      .setProperty("action","_model._method_for_ringRadiusSlider_action()")
      .setProperty("tooltip",_simulation.translateString("View.ringRadiusSlider.tooltip","\"Radius of Ring of Charge (cm).\""))
      .getObject();
    ringRadiusLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"ringRadiusLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","ringPanel")
      .setProperty("text",_simulation.translateString("View.ringRadiusLabel.text","\" R \""))
      .getObject();
    // The number field shows aRing with one decimal in two columns. Its action calls a different
    // model method from the slider's.
    ringRadiusField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"ringRadiusField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","ringPanel")
      .setProperty("variable","aRing")
      .setProperty("format",_simulation.translateString("View.ringRadiusField.format","\"0.0\""))
      .setProperty("action","_model._method_for_ringRadiusField_action()")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.ringRadiusField.tooltip","\"Radius of ring of charge (cm).\""))
      .getObject();
    showFieldPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"showFieldPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject();
    // The check box is bound to showE, the same variable that sets the field arrows' visible
    // property.
    showFieldCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"showFieldCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","showFieldPanel")
      .setProperty("variable","showE")
      .setProperty("text",_simulation.translateString("View.showFieldCheckBox.text","\"Show Field\""))
      .setProperty("tooltip",_simulation.translateString("View.showFieldCheckBox.tooltip","\"Show/Hide Electric Field.\""))
      .getObject();
    // The top strip holds three panels for x, y and z. Each has a position field and a velocity
    // field.
    topPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"topPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","ChargeRing")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    xPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"xPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","topPanel")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    xLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"xLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","xPanel")
      .setProperty("text",_simulation.translateString("View.xLabel.text","\"x=\""))
      .getObject();
    // This "xField" is the text field for the position x, not the model's field grid. Whether it
    // is editable comes from a model method.
    xField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"xField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","xPanel")
      .setProperty("variable","x")
      .setProperty("format",_simulation.translateString("View.xField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_xField_editable()%")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.xField.tooltip","\"x position (cm).\""))
      .getObject();
    vxLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"vxLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","xPanel")
      .setProperty("text",_simulation.translateString("View.vxLabel.text","\" vx=\""))
      .getObject();
    vxField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"vxField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","xPanel")
      .setProperty("variable","vx")
      .setProperty("format",_simulation.translateString("View.vxField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_vxField_editable()%")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vxField.tooltip","\"Velocity in x direction (cm/ms).\""))
      .getObject();
    yPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"yPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","topPanel")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    yLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"yLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","yPanel")
      .setProperty("text",_simulation.translateString("View.yLabel.text","\"  y=\""))
      .getObject();
    yField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"yField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","yPanel")
      .setProperty("variable","y")
      .setProperty("format",_simulation.translateString("View.yField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_yField_editable()%")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.yField.tooltip","\"y position (cm).\""))
      .getObject();
    vyLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"vyLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","yPanel")
      .setProperty("text",_simulation.translateString("View.vyLabel.text","\" vy=\""))
      .getObject();
    // Unlike the other five position and velocity fields, vy's editable property is bound directly
    // to _isPaused rather than to a model method, so it can be edited exactly when the simulation
    // is paused.
    vyField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"vyField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","yPanel")
      .setProperty("variable","vy")
      .setProperty("format",_simulation.translateString("View.vyField.format","\"0.0\""))
      .setProperty("editable","_isPaused")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vyField.tooltip","\"Velocity in y direction (cm/ms).\""))
      .getObject();
    zPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"zPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","topPanel")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    zLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"zLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","zPanel")
      .setProperty("text",_simulation.translateString("View.zLabel.text","\" z=\""))
      .getObject();
    zField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"zField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","zPanel")
      .setProperty("variable","z")
      .setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_zField_editable()%")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"z position(cm).\""))
      .getObject();
    vzLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"vzLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","zPanel")
      .setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz=\""))
      .getObject();
    vzField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"vzField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","zPanel")
      .setProperty("variable","vz")
      .setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_vzField_editable()%")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Velocity in z direction (cm/ms).\""))
      .getObject();
    // This is a second window holding the plot and its buttons, with its own title, location and
    // size. Unlike the main window it sets no exit or onExit property.
    plottingFrame = (java.awt.Component) addElement(new ControlFrame(),"plottingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Data Plot\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","-2,424")
      .setProperty("size",_simulation.translateString("View.plottingFrame.size","\"439,289\""))
      .getObject();
    // Both axes autoscale. The horizontal axis is time, and the vertical axis carries both x and
    // vx, as the axis title states.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","plottingFrame")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Position and Velocity vs. Time\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t (ms)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(cm), vx (cm/ms)\""))
      .setProperty("font","Arial,PLAIN,12")
      .getObject();
    // Each trail takes t as its horizontal input, so each time value pairs with x here and with vx
    // in the red trail. It keeps at most 400 points with norepeat set true.
    xTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new ControlTrail2D(),"xTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","x")
      .setProperty("maximumPoints","400")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2")
      .getObject();
    vxTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new ControlTrail2D(),"vxTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","vx")
      .setProperty("maximumPoints","400")
      .setProperty("norepeat","true")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","2")
      .getObject();
    buttonsPanel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","plottingFrame")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // The data tool and clear buttons call model methods by name and hold no variable.
    dataToolButton = (javax.swing.JButton) addElement(new ControlButton(),"dataToolButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel2")
      .setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
      .setProperty("action","_model._method_for_dataToolButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.dataToolButton.tooltip","\"Data analysis tool.\""))
      .getObject();
    clearButton = (javax.swing.JButton) addElement(new ControlButton(),"clearButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel2")
      .setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""))
      .setProperty("action","_model._method_for_clearButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","\"Clear data.\""))
      .getObject();
  }

//----------------------------------------------------------------------
// reset
//----------------------------------------------------------------------

  @Override
  public void reset() {
    // Restores every element's fixed properties: titles, visibility, camera, colours, widths,
    // trail limits and translated texts and tooltips. Properties bound to model variables or to
    // model methods are not set here, because propagateValues and those bindings keep them in
    // step.
    getElement("ChargeRing")
      .setProperty("title",_simulation.translateString("View.ChargeRing.title","\"Ring of Charge\""))
      .setProperty("visible","true");
    getElement("drawingPanelCharges")
      .setProperty("cameraAzimuth","-1.1079457828344341")
      .setProperty("cameraAltitude","0.4569367984779025")
      .setProperty("cameraFocusX","0.4000000000000001")
      .setProperty("cameraFocusY","1.4000000000000004")
      .setProperty("cameraFocusZ","-3.2000000000000006")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","59.400000000000006")
      .setProperty("decorationType","CUBE")
      .setProperty("background","BLACK");
    // Only the constant styling of the field arrows is restored. Bounds, components, magnitude and
    // visibility stay bound to model methods and variables.
    getElement("vectorField3D")
      .setProperty("length","1.5")
      .setProperty("lineWidth","2")
      .setProperty("autoscale","false")
      .setProperty("minimum","0")
      .setProperty("maximum","3")
      .setProperty("levels","15")
      .setProperty("invisibleLevel","1");
    getElement("testCharge")
      .setProperty("sizeX","1")
      .setProperty("sizeY","1")
      .setProperty("sizeZ","1")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW");
    getElement("testChargeTrail3D")
      .setProperty("lineColor","YELLOW")
      .setProperty("lineWidth","2");
    getElement("chargeRingsphereSet3D")
      .setProperty("x","0")
      .setProperty("radius",".5")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN");
    getElement("controlPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // Bare getElement calls like this, for panels with nothing fixed to restore, set no property.
    getElement("buttonsPanel");
    getElement("playPauseButton")
      .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Play/pause.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("size",_simulation.translateString("View.stepButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step.\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset.\""));
    getElement("pdfButton")
      .setProperty("image",_simulation.translateString("View.pdfButton.image","\"/org/opensourcephysics/resources/controls/images/value.gif\""))
      .setProperty("size",_simulation.translateString("View.pdfButton.size","\"33,24\""))
      .setProperty("tooltip",_simulation.translateString("View.pdfButton.tooltip","\"Worksheet (pdf).\""));
    getElement("ringPanel");
    // Only the slider's minimum is fixed. Its maximum stays bound to size and its value to aRing.
    getElement("ringRadiusSlider")
      .setProperty("minimum","2.0")
      .setProperty("tooltip",_simulation.translateString("View.ringRadiusSlider.tooltip","\"Radius of Ring of Charge (cm).\""));
    getElement("ringRadiusLabel")
      .setProperty("text",_simulation.translateString("View.ringRadiusLabel.text","\" R \""));
    getElement("ringRadiusField")
      .setProperty("format",_simulation.translateString("View.ringRadiusField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.ringRadiusField.tooltip","\"Radius of ring of charge (cm).\""));
    getElement("showFieldPanel");
    getElement("showFieldCheckBox")
      .setProperty("text",_simulation.translateString("View.showFieldCheckBox.text","\"Show Field\""))
      .setProperty("tooltip",_simulation.translateString("View.showFieldCheckBox.tooltip","\"Show/Hide Electric Field.\""));
    getElement("topPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("xPanel");
    getElement("xLabel")
      .setProperty("text",_simulation.translateString("View.xLabel.text","\"x=\""));
    // This is the x text field element, not the model's xField grid.
    getElement("xField")
      .setProperty("format",_simulation.translateString("View.xField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.xField.tooltip","\"x position (cm).\""));
    getElement("vxLabel")
      .setProperty("text",_simulation.translateString("View.vxLabel.text","\" vx=\""));
    getElement("vxField")
      .setProperty("format",_simulation.translateString("View.vxField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vxField.tooltip","\"Velocity in x direction (cm/ms).\""));
    getElement("yPanel");
    getElement("yLabel")
      .setProperty("text",_simulation.translateString("View.yLabel.text","\"  y=\""));
    getElement("yField")
      .setProperty("format",_simulation.translateString("View.yField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.yField.tooltip","\"y position (cm).\""));
    getElement("vyLabel")
      .setProperty("text",_simulation.translateString("View.vyLabel.text","\" vy=\""));
    getElement("vyField")
      .setProperty("format",_simulation.translateString("View.vyField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vyField.tooltip","\"Velocity in y direction (cm/ms).\""));
    getElement("zPanel");
    getElement("zLabel")
      .setProperty("text",_simulation.translateString("View.zLabel.text","\" z=\""));
    getElement("zField")
      .setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"z position(cm).\""));
    getElement("vzLabel")
      .setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz=\""));
    getElement("vzField")
      .setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Velocity in z direction (cm/ms).\""));
    getElement("plottingFrame")
      .setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Data Plot\""))
      .setProperty("visible","true");
    getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Position and Velocity vs. Time\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t (ms)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(cm), vx (cm/ms)\""))
      .setProperty("font","Arial,PLAIN,12");
    getElement("xTrail")
      .setProperty("maximumPoints","400")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2");
    getElement("vxTrail")
      .setProperty("maximumPoints","400")
      .setProperty("norepeat","true")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","2");
    getElement("buttonsPanel2")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("dataToolButton")
      .setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
      .setProperty("tooltip",_simulation.translateString("View.dataToolButton.tooltip","\"Data analysis tool.\""));
    getElement("clearButton")
      .setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""))
      .setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","\"Clear data.\""));
    // All flags are set true before super.reset, so no variable blocked before the reset stays
    // blocked and the next propagateValues pushes every model value.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __nCharges_canBeChanged__ = true;
    __aRing_canBeChanged__ = true;
    __yLocation_canBeChanged__ = true;
    __zLocation_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __zField_canBeChanged__ = true;
    __eField_canBeChanged__ = true;
    __showE_canBeChanged__ = true;
    // The library's own reset runs last, after every fixed property and flag here has been
    // restored.
    super.reset();
  }

}
