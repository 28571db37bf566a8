/*
 * Links the PointCharge model to a tree of named view elements: a field-vector plot with a
 * draggable detector, a charge slider and field, a data-table window, and a hidden plotting
 * window. The model and the view share variables by name, such as q, xField or magRow.
 * propagateValues pushes each model field into its view variable unless blockVariable has marked
 * that name. When a bound control changes a variable, read(name) copies the value back into the
 * model and unblocks the name. The constructor resets the model, builds every element on the Swing
 * event thread, and then updates the view, and reset restores the fixed element properties and
 * unblocks every name.
 */
package users.eckerd.coxaj.elec_distribution.PointCharge_pkg;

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
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * View object for the simulation. It keeps one public field per element that createControl builds,
 * so other code can reach the Swing or drawing object directly, and one boolean per shared
 * variable that decides whether propagateValues may overwrite that variable in the view.
 */
class PointChargeView extends EjsControl
        implements View {

    /**
     * The simulation that owns this view. Its playing and paused states are pushed to the view on
     * every propagateValues call.
     */
    private PointChargeSimulation _simulation;

    /**
     * The model, taken from the simulation at construction. Every read and propagate step copies
     * fields to or from it directly.
     */
    private PointCharge _model;

    /**
     * Holds the object returned by getObject for the mainFrame element, typed as Component because
     * only its use as a window is needed here.
     */
    public Component mainFrame;

    /**
     * Black, square plotting area that holds the field vectors, the detector and the charge.
     */
    public PlottingPanel2D vectorFieldPlottingPanel;

    public Group fieldVectorsGroup;

    /**
     * Grid of arrows drawn from xField and yField and coloured by elecField.
     */
    public VectorField vectorField2D;

    /**
     * Group placed at (xDetector, yDetector). Its children use offsets from that point, so moving
     * the group moves them all together.
     */
    public Group detectorGroup;

    public ElementShape backGroundShape;

    public ElementImage imageCircle;

    public ElementArrow arrow;

    /**
     * Small black square that the user can drag. Its movesGroup property makes a drag move the
     * whole detectorGroup.
     */
    public ElementShape dragShape;

    public ElementShape textBoxShape;

    /**
     * Text element that shows the model's fieldValue string under the detector.
     */
    public ElementText fieldText;

    public ElementShape charge;

    public JPanel controlPanel;

    public JPanel chargeControlPanel;

    public JLabel chargeSliderLabel;

    /**
     * Slider bound to q. chargeField shows the same variable.
     */
    public JSliderDouble chargeSlider;

    public JTextField chargeField;

    public JPanel buttonPanel2;

    public JButton resetButton;

    public JButton pdfButton;

    /**
     * Window that holds the data table and its buttons.
     */
    public Component recordDataFrame;

    /**
     * Table that takes its rows from magRow. Recording is tied to collectData.
     */
    public DataPanel dataTable;

    public JPanel buttonPanel;

    public JButton recordDataButton;

    public JButton dataToolButton;

    public JButton clearButton;

    /**
     * Window kept invisible. It holds plottingPanel and the two trails.
     */
    public Component hiddenFrame;

    public PlottingPanel2D plottingPanel;

    /**
     * Trail whose axes are labelled x and r.
     */
    public ElementTrail xytrail;

    /**
     * Trail whose axes are labelled r and E.
     */
    public ElementTrail Etrail;

    /**
     * One flag per shared variable, all true at start. A false flag, set by blockVariable, makes
     * propagateValues skip that variable. read(name) for the same name, or reset, sets it back to
     * true.
     */
    private boolean __q_canBeChanged__ = true,
            __size_canBeChanged__ = true, __xmin_canBeChanged__ = true,
            __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true,
            __ymax_canBeChanged__ = true, __nx_canBeChanged__ = true,
            __ny_canBeChanged__ = true, __xField_canBeChanged__ = true,
            __yField_canBeChanged__ = true, __elecField_canBeChanged__ = true,
            __fieldValue_canBeChanged__ = true,
            __xDetector_canBeChanged__ = true,
            __yDetector_canBeChanged__ = true,
            __xSizeArrow_canBeChanged__ = true,
            __ySizeArrow_canBeChanged__ = true,
            __collectData_canBeChanged__ = true,
            __magRow_canBeChanged__ = true;

    public PointChargeView(PointChargeSimulation simulation, String _name,
            Frame frame) {
        // Registers the simulation and the name with the base control before any element or target
        // is added.
        super(simulation, _name, frame);
        _simulation = simulation;
        _model = (PointCharge) _simulation.getModel();
        // Gives the model a reference back to this view, so model code can reach the public
        // element fields.
        _model._view = this;
        // Registers the names _simulation and _model. Action strings such as "_model._onExit()"
        // call through these names, so both must exist before createControl runs.
        addTarget("_simulation", _simulation);
        addTarget("_model", _model);
        {
            // Resets the model first, so its fields hold start values before initialize and the
            // first update read them.
            _model._resetModel();
            initialize();
            // Switched off while the view is built and switched back on after the final update
            // below.
            setUpdateSimulation(false);
            // Sets the codebase from the jnlp.codebase system property. If the property is unset
            // or is not a valid URL, the URL constructor throws, the exception is ignored, and the
            // codebase is left as it was.
            try {
                setUserCodebase(new URL(
                        System.getProperty("jnlp.codebase")));
            } catch (Exception _ex) {
            }
            // First update, run before any element exists.
            update();
            // Swing components should be created on the event dispatch thread. The current thread
            // builds them directly if it already is that thread; otherwise invokeAndWait runs
            // createControl there and blocks until it finishes, so the lines after this see every
            // element.
            if (SwingUtilities.isEventDispatchThread()) {
                createControl();
            } else {
                try {
                    SwingUtilities
                            .invokeAndWait(new Runnable() {
                                public void run() {
                                    createControl();
                                }
                            });
                } catch (InvocationTargetException _ex) {
                    _ex.printStackTrace();
                } catch (InterruptedException _ex) {
                    _ex.printStackTrace();
                }
            }
            // Runs after createControl, so every element it could list already exists.
            addElementsMenuEntries();
            // Second update, now with elements present, so the model's start values reach the
            // controls and drawings.
            update();
            // Switches simulation updates back on once the view is complete.
            setUpdateSimulation(true);
        }
        // Ties each shared variable name to the action apply("name"). The eighteen names here
        // match the eighteen cases in read(String), propagateValues and blockVariable. A new
        // shared variable needs an entry in each of these places and its own flag.
        addListener("q", "apply(\"q\")");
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
        addListener("fieldValue", "apply(\"fieldValue\")");
        addListener("xDetector", "apply(\"xDetector\")");
        addListener("yDetector", "apply(\"yDetector\")");
        addListener("xSizeArrow", "apply(\"xSizeArrow\")");
        addListener("ySizeArrow", "apply(\"ySizeArrow\")");
        addListener("collectData", "apply(\"collectData\")");
        addListener("magRow", "apply(\"magRow\")");
    }

    /**
     * Empty: variables are read one at a time by name through read(String), not all at once.
     */
    public void read() {
    }

    /**
     * Copies the view's current value of one named variable into the model, then unblocks that
     * name so later propagateValues calls push it again. The checks are separate ifs, not
     * else-ifs, but the names differ, so at most one branch runs. An unknown name changes nothing.
     */
    public void read(String _name) {
        if ("q".equals(_name)) {
            _model.q = getDouble("q");
            __q_canBeChanged__ = true;
        }
        if ("size".equals(_name)) {
            _model.size = getDouble("size");
            __size_canBeChanged__ = true;
        }
        if ("xmin".equals(_name)) {
            _model.xmin = getDouble("xmin");
            __xmin_canBeChanged__ = true;
        }
        if ("xmax".equals(_name)) {
            _model.xmax = getDouble("xmax");
            __xmax_canBeChanged__ = true;
        }
        if ("ymin".equals(_name)) {
            _model.ymin = getDouble("ymin");
            __ymin_canBeChanged__ = true;
        }
        if ("ymax".equals(_name)) {
            _model.ymax = getDouble("ymax");
            __ymax_canBeChanged__ = true;
        }
        if ("nx".equals(_name)) {
            _model.nx = getInt("nx");
            __nx_canBeChanged__ = true;
        }
        if ("ny".equals(_name)) {
            _model.ny = getInt("ny");
            __ny_canBeChanged__ = true;
        }
        // Array values are copied cell by cell into the model's own array, so the model keeps the
        // same array object. Only the overlap of the two shapes is copied: with a 10x10 view array
        // and an 8x8 model array the top-left 8x8 cells are copied and the rest are dropped. With
        // a 6x6 view array, model cells outside 6x6 keep their old values.
        if ("xField".equals(_name)) {
            double[][] __xField = (double[][]) getValue("xField")
                    .getObject();
            int rows = __xField.length;
            if (rows > _model.xField.length)
                rows = _model.xField.length;
            for (int i = 0; i < rows; i++) {
                // Column counts are checked row by row, so ragged arrays are handled. Each row
                // copies min(view row length, model row length) cells.
                int columns = __xField[i].length;
                if (columns > _model.xField[i].length)
                    columns = _model.xField[i].length;
                for (int j = 0; j < columns; j++)
                    _model.xField[i][j] = __xField[i][j];
            }
            __xField_canBeChanged__ = true;
        }
        // Same overlap-only copy as xField, into the model's yField array.
        if ("yField".equals(_name)) {
            double[][] __yField = (double[][]) getValue("yField")
                    .getObject();
            int rows = __yField.length;
            if (rows > _model.yField.length)
                rows = _model.yField.length;
            for (int i = 0; i < rows; i++) {
                int columns = __yField[i].length;
                if (columns > _model.yField[i].length)
                    columns = _model.yField[i].length;
                for (int j = 0; j < columns; j++)
                    _model.yField[i][j] = __yField[i][j];
            }
            __yField_canBeChanged__ = true;
        }
        // Same overlap-only copy, into the model's elecField array.
        if ("elecField".equals(_name)) {
            double[][] __elecField = (double[][]) getValue(
                            "elecField")
                    .getObject();
            int rows = __elecField.length;
            if (rows > _model.elecField.length)
                rows = _model.elecField.length;
            for (int i = 0; i < rows; i++) {
                int columns = __elecField[i].length;
                if (columns > _model.elecField[i].length)
                    columns = _model.elecField[i].length;
                for (int j = 0; j < columns; j++)
                    _model.elecField[i][j] = __elecField[i][j];
            }
            __elecField_canBeChanged__ = true;
        }
        // Plain value, taken as a string and assigned directly, not copied element by element.
        if ("fieldValue".equals(_name)) {
            _model.fieldValue = getString("fieldValue");
            __fieldValue_canBeChanged__ = true;
        }
        if ("xDetector".equals(_name)) {
            _model.xDetector = getDouble("xDetector");
            __xDetector_canBeChanged__ = true;
        }
        if ("yDetector".equals(_name)) {
            _model.yDetector = getDouble("yDetector");
            __yDetector_canBeChanged__ = true;
        }
        if ("xSizeArrow".equals(_name)) {
            _model.xSizeArrow = getDouble("xSizeArrow");
            __xSizeArrow_canBeChanged__ = true;
        }
        if ("ySizeArrow".equals(_name)) {
            _model.ySizeArrow = getDouble("ySizeArrow");
            __ySizeArrow_canBeChanged__ = true;
        }
        // Holds the state of the record button, which is bound to this variable.
        if ("collectData".equals(_name)) {
            _model.collectData = getBoolean("collectData");
            __collectData_canBeChanged__ = true;
        }
        // One-dimensional version of the overlap copy. If the view holds 5 values and the model's
        // magRow has 3, only the first 3 are copied; if the view holds fewer, the model's later
        // entries stay unchanged.
        if ("magRow".equals(_name)) {
            double[] __magRow = (double[]) getValue("magRow")
                    .getObject();
            int length = __magRow.length;
            if (length > _model.magRow.length)
                length = _model.magRow.length;
            for (int i = 0; i < length; i++)
                _model.magRow[i] = __magRow[i];
            __magRow_canBeChanged__ = true;
        }
    }

    /**
     * Pushes model state out to the view. The playing and paused states are always sent. Each
     * shared variable is sent only while its flag is true, so a value the user is changing in a
     * control is not overwritten by the model mid-change.
     */
    public void propagateValues() {
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        if (__q_canBeChanged__)
            setValue("q", _model.q);
        if (__size_canBeChanged__)
            setValue("size", _model.size);
        if (__xmin_canBeChanged__)
            setValue("xmin", _model.xmin);
        if (__xmax_canBeChanged__)
            setValue("xmax", _model.xmax);
        if (__ymin_canBeChanged__)
            setValue("ymin", _model.ymin);
        if (__ymax_canBeChanged__)
            setValue("ymax", _model.ymax);
        if (__nx_canBeChanged__)
            setValue("nx", _model.nx);
        if (__ny_canBeChanged__)
            setValue("ny", _model.ny);
        // The model's arrays are passed to setValue as they are, so the vector field and the table
        // see the same grid shape the model holds.
        if (__xField_canBeChanged__)
            setValue("xField", _model.xField);
        if (__yField_canBeChanged__)
            setValue("yField", _model.yField);
        if (__elecField_canBeChanged__)
            setValue("elecField", _model.elecField);
        if (__fieldValue_canBeChanged__)
            setValue("fieldValue", _model.fieldValue);
        if (__xDetector_canBeChanged__)
            setValue("xDetector", _model.xDetector);
        if (__yDetector_canBeChanged__)
            setValue("yDetector", _model.yDetector);
        if (__xSizeArrow_canBeChanged__)
            setValue("xSizeArrow", _model.xSizeArrow);
        if (__ySizeArrow_canBeChanged__)
            setValue("ySizeArrow", _model.ySizeArrow);
        if (__collectData_canBeChanged__)
            setValue("collectData", _model.collectData);
        if (__magRow_canBeChanged__)
            setValue("magRow", _model.magRow);
    }

    /**
     * Marks one named variable so propagateValues stops sending it. It stays blocked until
     * read(name) for that name or reset. Unknown names are ignored.
     */
    public void blockVariable(String _name) {
        if ("q".equals(_name))
            __q_canBeChanged__ = false;
        if ("size".equals(_name))
            __size_canBeChanged__ = false;
        if ("xmin".equals(_name))
            __xmin_canBeChanged__ = false;
        if ("xmax".equals(_name))
            __xmax_canBeChanged__ = false;
        if ("ymin".equals(_name))
            __ymin_canBeChanged__ = false;
        if ("ymax".equals(_name))
            __ymax_canBeChanged__ = false;
        if ("nx".equals(_name))
            __nx_canBeChanged__ = false;
        if ("ny".equals(_name))
            __ny_canBeChanged__ = false;
        if ("xField".equals(_name))
            __xField_canBeChanged__ = false;
        if ("yField".equals(_name))
            __yField_canBeChanged__ = false;
        if ("elecField".equals(_name))
            __elecField_canBeChanged__ = false;
        if ("fieldValue".equals(_name))
            __fieldValue_canBeChanged__ = false;
        if ("xDetector".equals(_name))
            __xDetector_canBeChanged__ = false;
        if ("yDetector".equals(_name))
            __yDetector_canBeChanged__ = false;
        if ("xSizeArrow".equals(_name))
            __xSizeArrow_canBeChanged__ = false;
        if ("ySizeArrow".equals(_name))
            __ySizeArrow_canBeChanged__ = false;
        if ("collectData".equals(_name))
            __collectData_canBeChanged__ = false;
        if ("magRow".equals(_name))
            __magRow_canBeChanged__ = false;
    }

    /**
     * Builds every element in parent-before-child order: each element names its parent, and that
     * parent is added earlier in this method. A property value that is a shared variable name,
     * such as xmin, xField or q, ties the property to that variable. Literal values such as 0.07
     * are fixed, and reset sets them again. Each element's second action is
     * updateAfterModelAction().
     */
    private void createControl() {
        // Invisible 100 by 100 frame added first under the name _TOP_SECRET_. No other element
        // here names it as parent.
        addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset",
                "true").setProperty("visible", "false").setProperty(
                "background", "green").setProperty("size", "100,100");
        // Main window with border layout. Its exit property is true and its onExit action calls
        // the model's _onExit, so closing this window runs model code.
        mainFrame = (Component) addElement(new ControlFrame(),
                "mainFrame").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("exit", "true")
                .setProperty("onExit", "_model._onExit()").setProperty(
                "waitForReset", "true").setProperty("title",
                "Field Vectors").setProperty("layout", "border")
                .setProperty("visible", "true").setProperty("location",
                "5,0").setProperty("size", "472,501").getObject();
        // The plot's axis ranges are fixed, not autoscaled. Both maximums follow the size
        // variable, and the minimums come from two model methods evaluated as expressions. square
        // keeps one unit the same length on both axes, so arrows are not stretched.
        vectorFieldPlottingPanel = (PlottingPanel2D) addElement(
                new ControlPlottingPanel(),
                "vectorFieldPlottingPanel").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position",
                "center").setProperty("parent", "mainFrame").setProperty(
                "autoscaleX", "false").setProperty("autoscaleY", "false")
                .setProperty("minimumX",
                        "%_model._method_for_vectorFieldPlottingPanel_minimumX()%")
                .setProperty("maximumX", "size").setProperty(
                "minimumY",
                "%_model._method_for_vectorFieldPlottingPanel_minimumY()%")
                .setProperty("maximumY", "size").setProperty("square",
                "true").setProperty("majorTicksX", "false")
                .setProperty("majorTicksY", "false").setProperty(
                "fixedGutters", "false").setProperty(
                "interiorBackground", "BLACK").getObject();
        fieldVectorsGroup = (Group) addElement(new ControlGroup2D(),
                "fieldVectorsGroup").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "vectorFieldPlottingPanel").getObject();
        // Vector field spanning xmin to xmax and ymin to ymax. Arrow directions come from xField
        // and yField, and their colour comes from elecField on a spectrum whose range is fixed at
        // 0 to 4 instead of autoscaled, so colours stay comparable as q changes.
        vectorField2D = (VectorField) addElement(
                new ControlVectorField2D(), "vectorField2D")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "fieldVectorsGroup").setProperty(
                "minimumX", "xmin").setProperty("maximumX", "xmax")
                .setProperty("minimumY", "ymin").setProperty("maximumY",
                "ymax").setProperty("xcomponent", "xField").setProperty(
                "ycomponent", "yField").setProperty("length", "0.07")
                .setProperty("style", "ARROW").setProperty("elementposition",
                "CENTERED").setProperty("lineWidth", "3").setProperty(
                "colormode", "SPECTRUM").setProperty("magnitude",
                "elecField").setProperty("autoscale", "false").setProperty(
                "minimum", "0").setProperty("maximum", "4").getObject();
        // Detector group placed at (xDetector, yDetector) inside the field group. Every child
        // below gives its position relative to this point.
        detectorGroup = (Group) addElement(new ControlGroup2D(),
                "detectorGroup").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "fieldVectorsGroup").setProperty("x", "xDetector")
                .setProperty("y", "yDetector").getObject();
        backGroundShape = (ElementShape) addElement(new ControlShape2D(),
                "backGroundShape").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "detectorGroup").setProperty("sizeX", "0.35").setProperty(
                "sizeY", "0.35").setProperty("fillColor", "LIGHTGRAY")
                .getObject();
        // Circle image centred on the detector, 0.4 by 0.4 in plot units, since trueSize is false.
        imageCircle = (ElementImage) addElement(new ControlImage2D(),
                "imageCircle").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "detectorGroup").setProperty("x", "0").setProperty(
                "trueSize", "false").setProperty("sizeX", "0.4")
                .setProperty("sizeY", "0.4").setProperty("imageFile",
                "./PointChargeWrong/circle.gif").getObject();
        // Red arrow starting at the detector centre. Its size follows xSizeArrow and ySizeArrow,
        // scaled by 0.20 on each axis.
        arrow = (ElementArrow) addElement(new ControlArrow2D(), "arrow")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "detectorGroup").setProperty("x", "0")
                .setProperty("y", "0").setProperty("sizeX", "xSizeArrow")
                .setProperty("sizeY", "ySizeArrow").setProperty("scalex",
                "0.20").setProperty("scaley", "0.20").setProperty("style",
                "ARROW").setProperty("elementposition", "CENTERED")
                .setProperty("lineColor", "RED").setProperty("fillColor",
                "RED").setProperty("lineWidth", "4").setProperty(
                "drawingFill", "true").getObject();
        // Draggable handle at the detector centre. enabledPosition lets the user move it,
        // movesGroup makes that move shift the whole detectorGroup, and sensitivity 15 sets how
        // close the pointer must be to grab it.
        dragShape = (ElementShape) addElement(new ControlShape2D(),
                "dragShape").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "detectorGroup").setProperty("x", "0").setProperty("y", "0")
                .setProperty("sizeX", "0.028").setProperty("sizeY", "0.028")
                .setProperty("enabledPosition", "true").setProperty(
                "movesGroup", "true").setProperty("sensitivity", "15")
                .setProperty("lineColor", "BLACK").setProperty("fillColor",
                "BLACK").getObject();
        // Yellow rounded box at y = -0.21 under the detector. It sits behind fieldText, which is
        // drawn at y = -0.22.
        textBoxShape = (ElementShape) addElement(new ControlShape2D(),
                "textBoxShape").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "detectorGroup").setProperty("y", "-.21").setProperty(
                "sizeX", "0.25").setProperty("sizeY", "0.08").setProperty(
                "style", "ROUND_RECTANGLE").setProperty("fillColor",
                "YELLOW").getObject();
        // Text whose content is the fieldValue variable. pixelSize keeps its font size in pixels,
        // so it does not scale with the plot.
        fieldText = (ElementText) addElement(new ControlText2D(),
                "fieldText").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "detectorGroup").setProperty("x", "0").setProperty("y",
                "-0.22").setProperty("pixelSize", "true").setProperty("text",
                "%fieldValue%").setProperty("elementposition",
                "CENTERED").getObject();
        // Charge marker fixed at the origin of the field group.
        charge = (ElementShape) addElement(new ControlShape2D(), "charge")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "fieldVectorsGroup").setProperty("x",
                "0").setProperty("y", "0").setProperty("lineColor", "WHITE")
                .setProperty("fillColor", "YELLOW").getObject();
        // Strip at the bottom of the main frame holding the charge controls and the two buttons,
        // with a preferred height of 30.
        controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "south").setProperty("parent",
                "mainFrame").setProperty("layout", "border").setProperty(
                "size", "0,30").setProperty("borderType", "LOWERED_ETCHED")
                .getObject();
        chargeControlPanel = (JPanel) addElement(new ControlPanel(),
                "chargeControlPanel").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "controlPanel").setProperty("layout",
                "border").getObject();
        chargeSliderLabel = (JLabel) addElement(new ControlLabel(),
                "chargeSliderLabel").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "west")
                .setProperty("parent", "chargeControlPanel").setProperty(
                "text", "  q = ").getObject();
        // Slider bound to q over the range 0 to 5. Its drag action calls a model method as the
        // slider moves.
        chargeSlider = (JSliderDouble) addElement(new ControlSlider(),
                "chargeSlider").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "chargeControlPanel").setProperty(
                "variable", "q").setProperty("minimum", "0.0").setProperty(
                "maximum", "5.0").setProperty("dragaction",
                "_model._method_for_chargeSlider_dragaction()").setProperty(
                "tooltip", "Charge (uC)").getObject();
        // Read-only number field also bound to q, shown with two decimals: q = 2.5 appears as
        // 2.50.
        chargeField = (JTextField) addElement(new ControlParsedNumberField(),
                "chargeField").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "east")
                .setProperty("parent", "chargeControlPanel").setProperty(
                "variable", "q").setProperty("format", "0.00").setProperty(
                "editable", "false").setProperty("action",
                "_model._method_for_chargeField_action()").setProperty("columns",
                "3").setProperty("tooltip", "Charge.").getObject();
        buttonPanel2 = (JPanel) addElement(new ControlPanel(), "buttonPanel2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent",
                "controlPanel").setProperty("layout", "border").getObject();
        // Both buttons in buttonPanel2 use images from the library's resources and call model
        // methods through the _model target.
        resetButton = (JButton) addElement(new ControlButton(), "resetButton")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent",
                "buttonPanel2").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty(
                "action", "_model._method_for_resetButton_action()")
                .setProperty("size", "30,20").setProperty("tooltip", "Reset.")
                .getObject();
        pdfButton = (JButton) addElement(new ControlButton(), "pdfButton")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent",
                "buttonPanel2").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/value.gif").setProperty(
                "action", "_model._method_for_pdfButton_action()").setProperty(
                "size", "30,20").setProperty("tooltip",
                "Worksheet (pdf).").getObject();
        // Second window, placed to the right of the main frame at x = 482, holding the table and
        // its buttons.
        recordDataFrame = (Component) addElement(new ControlFrame(),
                "recordDataFrame").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("waitForReset",
                "true").setProperty("title", "Data Table").setProperty(
                "layout", "border").setProperty("visible", "true").setProperty(
                "location", "482,1").setProperty("size", "304,280").getObject();
        // The table reads rows from magRow while collectData is active. norepeat false lets equal
        // rows be added again, and the column names come from a model method.
        dataTable = (DataPanel) addElement(new ControlDataTable(), "dataTable")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent",
                "recordDataFrame").setProperty("input", "magRow")
                .setProperty("active", "collectData").setProperty("norepeat",
                "false").setProperty("showRowNumber", "false").setProperty(
                "columnNames",
                "%_model._method_for_dataTable_columnNames()%").getObject();
        buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "south").setProperty("parent",
                "recordDataFrame").setProperty("layout", "FLOW:center,0,0")
                .getObject();
        // Two-state button bound to collectData, so pressing it toggles recording. Its off action
        // calls a model method.
        recordDataButton = (JButton) addElement(new ControlTwoStateButton(),
                "recordDataButton").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "west")
                .setProperty("parent", "buttonPanel").setProperty("variable",
                "collectData").setProperty("tooltip", "Record data")
                .setProperty("textOff", "Record Data").setProperty("actionOff",
                "_model._method_for_recordDataButton_actionOff()").getObject();
        dataToolButton = (JButton) addElement(new ControlButton(),
                "dataToolButton").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("position", "east")
                .setProperty("parent", "buttonPanel").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty(
                "action", "_model._method_for_dataToolButton_action()").setProperty(
                "tooltip", "Data Analysis Tool").getObject();
        // Has no position property, so the flow layout of buttonPanel places it after the others.
        clearButton = (JButton) addElement(new ControlButton(), "clearButton")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "buttonPanel").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty(
                "action", "_model._method_for_clearButton_action()").setProperty(
                "tooltip", "Erases Data Table.").getObject();
        // Frame with visible set to false, holding a plotting panel with autoscaled axes and the
        // two trails.
        hiddenFrame = (Component) addElement(new ControlFrame(), "hiddenFrame")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("waitForReset", "true").setProperty("title",
                "hiddenFrame").setProperty("layout", "border").setProperty(
                "visible", "false").setProperty("size", "300,300").getObject();
        plottingPanel = (PlottingPanel2D) addElement(
                new ControlPlottingPanel(), "plottingPanel").setProperty(
                "_ejs_SecondAction_", "updateAfterModelAction()").setProperty(
                "position", "center").setProperty("parent", "hiddenFrame").setProperty(
                "autoscaleX", "true").setProperty("autoscaleY", "true")
                .setProperty("title", "plottingPanel").getObject();
        // Trails with norepeat true, so a point equal to the previous one is not added again.
        xytrail = (ElementTrail) addElement(new ControlTrail2D(),
                "xytrail").setProperty("_ejs_SecondAction_",
                "updateAfterModelAction()").setProperty("parent",
                "plottingPanel").setProperty("norepeat", "true").setProperty(
                "xLabel", "x").setProperty("yLabel", "r").getObject();
        Etrail = (ElementTrail) addElement(new ControlTrail2D(), "Etrail")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "plottingPanel").setProperty("norepeat",
                "true").setProperty("xLabel", "r").setProperty("yLabel", "E")
                .getObject();
    }

    /**
     * Restores the fixed, literal properties set in createControl. Properties tied to shared
     * variables are left out, because the next propagateValues sets them from the model. It then
     * unblocks every shared variable and calls the base reset. If a literal property in
     * createControl is changed, the matching line here must change too, or a reset will bring back
     * the old value.
     */
    public void reset() {
        // Sets visible back to true, so a main window the user hid reappears on reset.
        getElement("mainFrame").setProperty("title", "Field Vectors")
                .setProperty("visible", "true");
        getElement("vectorFieldPlottingPanel").setProperty("autoscaleX",
                "false").setProperty("autoscaleY", "false").setProperty(
                "square", "true").setProperty("majorTicksX", "false")
                .setProperty("majorTicksY", "false").setProperty(
                "fixedGutters", "false").setProperty("interiorBackground",
                "BLACK");
        getElement("fieldVectorsGroup");
        getElement("vectorField2D").setProperty("length", "0.07").setProperty(
                "style", "ARROW").setProperty("elementposition", "CENTERED")
                .setProperty("lineWidth", "3").setProperty("colormode",
                "SPECTRUM").setProperty("autoscale", "false")
                .setProperty("minimum", "0").setProperty("maximum", "4");
        getElement("detectorGroup");
        getElement("backGroundShape").setProperty("sizeX", "0.35").setProperty(
                "sizeY", "0.35").setProperty("fillColor", "LIGHTGRAY");
        getElement("imageCircle").setProperty("x", "0").setProperty(
                "trueSize", "false").setProperty("sizeX", "0.4").setProperty(
                "sizeY", "0.4").setProperty("imageFile",
                "./PointChargeWrong/circle.gif");
        getElement("arrow").setProperty("x", "0").setProperty("y", "0")
                .setProperty("scalex", "0.20").setProperty("scaley", "0.20")
                .setProperty("style", "ARROW").setProperty("elementposition",
                "CENTERED").setProperty("lineColor", "RED").setProperty(
                "fillColor", "RED").setProperty("lineWidth", "4").setProperty(
                "drawingFill", "true");
        getElement("dragShape").setProperty("x", "0").setProperty("y", "0")
                .setProperty("sizeX", "0.028").setProperty("sizeY", "0.028")
                .setProperty("enabledPosition", "true").setProperty(
                "movesGroup", "true").setProperty("sensitivity", "15")
                .setProperty("lineColor", "BLACK").setProperty("fillColor",
                "BLACK");
        getElement("textBoxShape").setProperty("y", "-.21").setProperty(
                "sizeX", "0.25").setProperty("sizeY", "0.08").setProperty(
                "style", "ROUND_RECTANGLE").setProperty("fillColor", "YELLOW");
        getElement("fieldText").setProperty("x", "0").setProperty("y", "-0.22")
                .setProperty("pixelSize", "true")
                .setProperty("elementposition", "CENTERED");
        getElement("charge").setProperty("x", "0").setProperty("y", "0")
                .setProperty("lineColor", "WHITE").setProperty("fillColor",
                "YELLOW");
        getElement("controlPanel").setProperty("size", "0,30").setProperty(
                "borderType", "LOWERED_ETCHED");
        getElement("chargeControlPanel");
        getElement("chargeSliderLabel").setProperty("text", "  q = ");
        getElement("chargeSlider").setProperty("minimum", "0.0").setProperty(
                "maximum", "5.0").setProperty("tooltip", "Charge (uC)");
        getElement("chargeField").setProperty("format", "0.00").setProperty(
                "editable", "false").setProperty("columns", "3").setProperty(
                "tooltip", "Charge.");
        getElement("buttonPanel2");
        getElement("resetButton").setProperty("image",
                        "/org/opensourcephysics/resources/controls/images/reset.gif")
                .setProperty("size", "30,20").setProperty("tooltip", "Reset.");
        getElement("pdfButton").setProperty("image",
                        "/org/opensourcephysics/resources/controls/images/value.gif").setProperty(
                        "size", "30,20").setProperty("tooltip", "Worksheet (pdf).");
        // The data window also becomes visible again on reset.
        getElement("recordDataFrame").setProperty("title", "Data Table")
                .setProperty("visible", "true");
        getElement("dataTable").setProperty("norepeat", "false").setProperty(
                "showRowNumber", "false");
        getElement("buttonPanel");
        getElement("recordDataButton").setProperty("tooltip", "Record data")
                .setProperty("textOff", "Record Data");
        getElement("dataToolButton").setProperty("image",
                        "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty(
                        "tooltip", "Data Analysis Tool");
        getElement("clearButton").setProperty("image",
                        "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty(
                        "tooltip", "Erases Data Table.");
        // Keeps the hidden frame hidden after reset.
        getElement("hiddenFrame").setProperty("title", "hiddenFrame")
                .setProperty("visible", "false");
        getElement("plottingPanel").setProperty("autoscaleX", "true")
                .setProperty("autoscaleY", "true").setProperty("title",
                "plottingPanel");
        getElement("xytrail").setProperty("norepeat", "true").setProperty(
                "xLabel", "x").setProperty("yLabel", "r");
        getElement("Etrail").setProperty("norepeat", "true").setProperty(
                "xLabel", "r").setProperty("yLabel", "E");
        // Unblocks every shared variable, so the next propagateValues pushes all model values to
        // the view.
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
        __fieldValue_canBeChanged__ = true;
        __xDetector_canBeChanged__ = true;
        __yDetector_canBeChanged__ = true;
        __xSizeArrow_canBeChanged__ = true;
        __ySizeArrow_canBeChanged__ = true;
        __collectData_canBeChanged__ = true;
        __magRow_canBeChanged__ = true;
        // Base reset runs last, after the properties and flags above are restored.
        super.reset();
    }
}
