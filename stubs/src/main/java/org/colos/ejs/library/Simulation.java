// Stand-in for the EJS runtime's Simulation, written from how this project calls it.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Runs a model and keeps its view up to date. While playing, each frame (fps frames a second, on
 * the event thread) runs the model's step stepsPerDisplay times, then its update, then the view's.
 */
public abstract class Simulation {
  private static final Map<String, String> EJS_STRINGS = new HashMap<String, String>();

  static {
    EJS_STRINGS.put("ODEError.Continue", "The ODE solver reported an error. Continue and ignore further errors?");
    EJS_STRINGS.put("Error", "Error");
  }

  /** A page registered with addDescriptionPage. */
  public static class DescriptionPage {
    public final String title;
    public final String path;
    public final int width;
    public final int height;

    DescriptionPage(String title, String path, int width, int height) {
      this.title = title;
      this.path = path;
      this.width = width;
      this.height = height;
    }
  }

  protected TranslatorUtil translatorUtil;
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private boolean stepping;
  private final Timer timer = new Timer(50, e -> frame());
  private final List<DescriptionPage> descriptionPages = new ArrayList<DescriptionPage>();

  /** Where an EJS installation keeps its library; the stand-in needs none. */
  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) {
    String s = EJS_STRINGS.get(key);
    return s == null ? key : s;
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Re-applies translated texts to the view; the project's subclasses override it. */
  protected void setViewLocale() { }

  /** Whether the program runs inside the EJS editor; the stand-in runs the same either way. */
  public void setUnderEjs(boolean underEjs) { }

  /** The applet's code base; resources are found through ResourceLoader's search paths instead. */
  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / Math.max(1, fps)); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void processArguments(String[] args) { }

  /** The default translation: the text itself, without one pair of surrounding quotes. */
  public String translateString(String key, String defaultValue) {
    if (defaultValue != null && defaultValue.length() >= 2 && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
      return defaultValue.substring(1, defaultValue.length() - 1);
    }
    return defaultValue;
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.add(new DescriptionPage(title, path, width, height));
  }

  public List<DescriptionPage> getDescriptionPages() { return descriptionPages; }

  // --- run control ---

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** Pauses and advances one display frame. */
  public void step() {
    pause();
    frame();
  }

  private void frame() {
    if (stepping) return; // a dialog opened inside a step must not start another one
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      model._updateModel();
      view.update();
    } finally {
      stepping = false;
    }
  }

  /** Back to the initial state: the model is reset and initialized, and the view shows it. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Runs the initialization again without resetting the variables. */
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Shows the windows that are set visible, once the applet has assigned all its fields. */
  public void initEmersion() {
    for (String name : getWindowsList()) {
      ControlElement element = view.getElement(name);
      if (element instanceof ControlFrame) ((ControlFrame) element).showIfVisible();
    }
  }

  /** Stops the run, closes the windows and frees the model's memory; a stand-alone program ends. */
  public void onExit() {
    pause();
    view.dispose();
    model._freeMemory();
    boolean embedded = model._isApplet() || view.getComponent(getMainWindow()) instanceof javax.swing.JComponent;
    if (!embedded) System.exit(0);
  }
}
