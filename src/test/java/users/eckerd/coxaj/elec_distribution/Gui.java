package users.eckerd.coxaj.elec_distribution;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Test helpers: act on the event thread as a user would, wait for dialogs, close windows. */
public final class Gui {
  private Gui() { }

  /** Runs on the event thread and waits for it. */
  public static void edt(Runnable r) {
    call(() -> {
      r.run();
      return null;
    });
  }

  public static <T> T call(Callable<T> c) {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> error = new AtomicReference<Exception>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(c.call());
        } catch (Exception e) {
          error.set(e);
        }
      });
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    if (error.get() != null) throw new AssertionError(error.get());
    return result.get();
  }

  /** Starts an action that opens a modal dialog, and returns the dialog's message once it shows; the dialog is closed. */
  public static String dialogFrom(Runnable r) {
    SwingUtilities.invokeLater(r);
    waitUntil(() -> findDialog() != null);
    return call(() -> {
      JDialog dialog = findDialog();
      JOptionPane pane = find(dialog, JOptionPane.class);
      String text = dialog.getTitle() + ": " + pane.getMessage();
      dialog.dispose();
      return text;
    });
  }

  private static JDialog findDialog() {
    for (Window w : Window.getWindows()) {
      if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
    }
    return null;
  }

  /** The first component of that type inside the container. */
  public static <T> T find(Container container, Class<T> type) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) return type.cast(c);
      if (c instanceof Container) {
        T found = find((Container) c, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Every component of that type inside the container. */
  public static <T> java.util.List<T> findAll(Container container, Class<T> type) {
    java.util.List<T> found = new java.util.ArrayList<T>();
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) found.add(type.cast(c));
      if (c instanceof Container) found.addAll(findAll((Container) c, type));
    }
    return found;
  }

  /** The tables of the first showing window that is none of the program's own (the data tool's). */
  public static java.util.List<javax.swing.JTable> dataToolTables(Component... own) {
    return call(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && !java.util.Arrays.asList(own).contains(w)) {
          java.util.List<javax.swing.JTable> tables = findAll(w, javax.swing.JTable.class);
          if (!tables.isEmpty()) return tables;
        }
      }
      return java.util.Collections.<javax.swing.JTable>emptyList();
    });
  }

  /** How many frames are showing. */
  public static int showingFrames() {
    return call(() -> {
      int shown = 0;
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof java.awt.Frame) shown++;
      }
      return shown;
    });
  }

  /** Drags with the left button on a drawing panel from one world point to another, as a user would. */
  public static void drag(DrawingPanel2D panel, double x0, double y0, double x1, double y1) {
    edt(dragging(panel, x0, y0, x1, y1));
  }

  /** The drag, to be run on the event thread. */
  public static Runnable dragging(DrawingPanel2D panel, double x0, double y0, double x1, double y1) {
    return () -> {
      panel.layoutWorld();
      int px0 = (int) Math.round(panel.xToPix(x0)), py0 = (int) Math.round(panel.yToPix(y0));
      int px1 = (int) Math.round(panel.xToPix(x1)), py1 = (int) Math.round(panel.yToPix(y1));
      mouse(panel, MouseEvent.MOUSE_PRESSED, px0, py0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, (px0 + px1) / 2, (py0 + py1) / 2);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, px1, py1);
      mouse(panel, MouseEvent.MOUSE_RELEASED, px1, py1);
    };
  }

  private static void mouse(Component c, int id, int x, int y) {
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
        MouseEvent.BUTTON1));
  }

  public static void waitUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!call(condition::getAsBoolean)) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Closes every window the test opened. */
  public static void closeAll() {
    edt(() -> {
      for (Window w : Window.getWindows()) w.dispose();
    });
  }
}
