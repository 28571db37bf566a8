// Stand-in for the Open Source Physics library's runtime settings, written from how this project calls it.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Runtime switches and the Swing look and feel. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /**
   * Sets the look and feel by name (SYSTEM, CROSS_PLATFORM, METAL, NIMBUS, or an installed one)
   * or class name, and whether windows get the look and feel's decorations.
   */
  public static boolean setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = lookAndFeel;
    if ("SYSTEM".equalsIgnoreCase(lookAndFeel)) className = UIManager.getSystemLookAndFeelClassName();
    else if ("CROSS_PLATFORM".equalsIgnoreCase(lookAndFeel)) className = UIManager.getCrossPlatformLookAndFeelClassName();
    else {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
      }
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception e) {
      System.err.println("Look and feel not available: " + lookAndFeel);
      return false;
    }
  }
}
