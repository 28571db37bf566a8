// Stand-in for the EJS runtime's view base class, written from how this project calls it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Holds the view's variables and elements. Elements are bound to variables by name; update()
 * propagates the model's values into the variables and refreshes every element.
 */
public abstract class EjsControl {
  private final Simulation simulation;
  private final String capturedWindow;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /**
   * @param simulation the simulation that runs the model
   * @param windowName with an owner frame, the window kept as a panel for the caller to embed
   * @param owner the caller's frame, or null
   */
  public EjsControl(Simulation simulation, String windowName, Frame owner) {
    this.simulation = simulation;
    this.capturedWindow = owner != null ? windowName : null;
  }

  public abstract void read();

  public abstract void read(String variable);

  public abstract void propagateValues();

  public abstract void blockVariable(String variable);

  public static void setDefaultScreen(int screen) { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  // --- variables ---

  public void addListener(String variable, String action) { listeners.put(variable, action); }

  public boolean isVariable(String name) { return variables.containsKey(name); }

  public Object getVariable(String name) { return variables.get(name); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public int getInt(String name) { return (int) Math.round(ControlElement.toDouble(variables.get(name), 0)); }

  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name), 0); }

  public boolean getBoolean(String name) { return Boolean.TRUE.equals(variables.get(name)); }

  public String getString(String name) {
    Object v = variables.get(name);
    return v == null ? null : v.toString();
  }

  /** A control changed a variable: store it and let the model read it. */
  void userChange(String name, Object value) {
    variables.put(name, value);
    String listener = listeners.get(name);
    if (updateSimulation && listener != null) invokeAction(listener);
  }

  /** Listener action: copies the variable into the model. */
  public void apply(String variable) { read(variable); }

  /** Second action of every element: the model's constraints run and the view shows the result. */
  public void updateAfterModelAction() {
    if (simulation.getModel() != null) simulation.getModel()._updateModel();
    update();
  }

  /**
   * Runs "target.method()", "method()" or "method(\"arg\")" on the target registered under that
   * name (or on this view) and returns the result.
   */
  public Object invokeAction(String action) {
    String s = action.trim();
    if (s.endsWith(";")) s = s.substring(0, s.length() - 1).trim();
    int open = s.indexOf('(');
    if (open < 0) return null;
    String head = s.substring(0, open).trim();
    String arg = s.substring(open + 1, s.lastIndexOf(')')).trim();
    Object target = this;
    int dot = head.lastIndexOf('.');
    if (dot > 0) {
      target = targets.get(head.substring(0, dot));
      head = head.substring(dot + 1);
    }
    if (target == null) return null;
    try {
      if (arg.isEmpty()) {
        Method m = target.getClass().getMethod(head);
        return m.invoke(target);
      }
      if (arg.startsWith("\"") && arg.endsWith("\"")) arg = arg.substring(1, arg.length() - 1);
      Method m = target.getClass().getMethod(head, String.class);
      return m.invoke(target, arg);
    } catch (InvocationTargetException e) {
      e.getCause().printStackTrace();
    } catch (ReflectiveOperationException e) {
      System.err.println("EjsControl: cannot run " + action + ": " + e);
    }
    return null;
  }

  // --- elements ---

  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public List<ControlElement> getElements() { return new ArrayList<ControlElement>(elements.values()); }

  /** Whether the window was handed to a caller (embedding frame or applet) instead of being shown. */
  public boolean isCaptured(String windowName) { return windowName != null && windowName.equals(capturedWindow); }

  /** The window's frame, or its content panel when the window is captured. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element instanceof ControlFrame && isCaptured(name)) return ((ControlFrame) element).getContent();
    return element == null ? null : (Component) element.getObject();
  }

  /** Propagates the model's values and refreshes every element, on the event thread. */
  public void update() {
    if (!SwingUtilities.isEventDispatchThread()) {
      try {
        SwingUtilities.invokeAndWait(this::update);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      } catch (InvocationTargetException e) {
        e.getCause().printStackTrace();
      }
      return;
    }
    propagateValues();
    for (ControlElement element : getElements()) element.evaluateExpressions();
    for (ControlElement element : getElements()) element.update();
  }

  public void reset() {
    for (ControlElement element : getElements()) element.reset();
  }

  public void clearData() {
    for (ControlElement element : getElements()) element.clearData();
  }

  /** Closes every window of the view. */
  public void dispose() {
    for (ControlElement element : getElements()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).dispose();
    }
  }

  // --- services ---

  /** Formats with '.' as decimal separator, whatever the locale. */
  public String format(double value, String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  public void alert(String elementName, String title, String message) {
    JOptionPane.showMessageDialog(getComponent(elementName), message, title, JOptionPane.WARNING_MESSAGE);
  }

  /** Finds "./Folder/File" through the resource search paths and opens it, or says where it is. */
  public boolean showDocument(String path) {
    File file = toFile(ResourceLoader.getResource(path));
    Component parent = getComponent(simulation.getMainWindow());
    if (file == null) {
      JOptionPane.showMessageDialog(parent, "Document not found: " + path, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try {
      if (java.awt.Desktop.isDesktopSupported() && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.OPEN)) {
        java.awt.Desktop.getDesktop().open(file);
        return true;
      }
    } catch (Exception e) {
      // falls through to telling the user where the document is
    }
    JOptionPane.showMessageDialog(parent, "The document is at " + file.getAbsolutePath(), "Document", JOptionPane.INFORMATION_MESSAGE);
    return true;
  }

  private static File toFile(URL url) {
    if (url == null) return null;
    try {
      if ("file".equals(url.getProtocol())) return new File(url.toURI());
      String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
      File copy = new File(Files.createTempDirectory("ejs").toFile(), name);
      try (InputStream in = url.openStream()) {
        Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      return copy;
    } catch (Exception e) {
      return null;
    }
  }

  /** A right-click menu on the drawing panels opens the simulation's description pages. */
  public void addElementsMenuEntries() {
    MouseAdapter popup = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { maybeShow(e); }

      @Override
      public void mouseReleased(MouseEvent e) { maybeShow(e); }

      private void maybeShow(MouseEvent e) {
        if (!e.isPopupTrigger()) return;
        JPopupMenu menu = new JPopupMenu();
        for (Simulation.DescriptionPage page : simulation.getDescriptionPages()) {
          JMenuItem item = new JMenuItem(page.title);
          item.addActionListener(a -> showDescriptionPage(page));
          menu.add(item);
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
      }
    };
    for (ControlElement element : getElements()) {
      if (element.isDrawingPanel()) ((Component) element.getObject()).addMouseListener(popup);
    }
  }

  /** Opens a description page as HTML in a window of its size. */
  public JFrame showDescriptionPage(Simulation.DescriptionPage page) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(ResourceLoader.getResource(page.path));
    } catch (Exception e) {
      pane.setText("Page not found: " + page.path);
    }
    JFrame frame = new JFrame(page.title);
    frame.getContentPane().add(new JScrollPane(pane));
    frame.setSize(page.width, page.height);
    frame.setVisible(true);
    return frame;
  }
}
