package users.eckerd.coxaj.elec_distribution;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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
