package users.eckerd.coxaj.elec_distribution;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

/**
 * Starts a program by its main, then closes its main window (args: main class, window title) as a
 * user would; only the program may end the JVM.
 */
public class CloseMainWindow {
  public static void main(String[] args) throws Exception {
    Class<?> program = Class.forName(args[0]);
    Method main = program.getMethod("main", String[].class);
    main.invoke(null, (Object) new String[0]);
    Thread.sleep(1000);
    SwingUtilities.invokeAndWait(() -> {
      for (Frame f : Frame.getFrames()) {
        if (f.isShowing() && args[1].equals(f.getTitle())) {
          f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
          return;
        }
      }
    });
    Thread.sleep(60000);
    System.exit(3);
  }
}
