// Stand-in for the EJS runtime's frame element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * A top-level window. With waitForReset it shows only after the view's first reset; a captured
 * window (embedded in a caller's frame or an applet) is never shown, its content is handed over.
 */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private boolean resetDone;
  private boolean captured;

  public ControlFrame() {
    super(new JPanel(new BorderLayout()));
    frame.setContentPane(component);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (getBoolean("exit", false)) {
          String onExit = getString("onExit", null);
          if (onExit != null) control.invokeAction(onExit);
        }
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** The panel that holds the window's elements. */
  public JComponent getContent() { return component; }

  /** Hands the content over to a caller; the window itself is not shown any more. */
  public JComponent capture() {
    captured = true;
    frame.setVisible(false);
    return component;
  }

  @Override
  protected void propertyChanged(String property) {
    switch (property) {
      case "title":
        frame.setTitle(getString("title", ""));
        break;
      case "size":
        String[] wh = getString("size", "300,300").split(",");
        frame.setSize((int) toDouble(wh[0], 300), (int) toDouble(wh[1], 300));
        break;
      case "location":
        String[] xy = getString("location", "0,0").split(",");
        frame.setLocation((int) toDouble(xy[0], 0), (int) toDouble(xy[1], 0));
        break;
      case "layout":
        component.setLayout(layoutFor(getString("layout", "border"), component));
        break;
      case "exit":
        frame.setDefaultCloseOperation(getBoolean("exit", false) ? WindowConstants.DO_NOTHING_ON_CLOSE
            : WindowConstants.HIDE_ON_CLOSE);
        break;
      case "visible":
        showIfVisible();
        break;
      case "background":
        component.setBackground(getColor("background", component.getBackground()));
        break;
      default:
    }
  }

  @Override
  public void update() { }

  @Override
  public void reset() {
    resetDone = true;
    showIfVisible();
  }

  /** Shows or hides the window as its visible property says, once it may be shown. */
  public void showIfVisible() {
    if (captured || control.isCaptured(name)) return;
    if (getBoolean("waitForReset", false) && !resetDone) return;
    frame.setVisible(getBoolean("visible", true));
  }

  public void dispose() { frame.dispose(); }
}
