/*
 * Runs the same checks on each of six simulation programs listed in Program: the worksheet button
 * reports a worksheet PDF, a right-click on the drawing panel opens the description page, and
 * closing the main window ends the program. Single programs are also checked for the look-and-feel
 * argument and for embedding through getModelPane. Each Program entry pairs a model class with its
 * String[] constructor, the element name of its worksheet button, the title of its description
 * page and the title of its main window. All windows are closed after each test.
 */
package users.eckerd.coxaj.elec_distribution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import users.eckerd.coxaj.elec_distribution.ChargeRingTrajectory_pkg.ChargeRingTrajectory;
import users.eckerd.coxaj.elec_distribution.CoulombForce_pkg.CoulombForce;
import users.eckerd.coxaj.elec_distribution.CoulombPendulum_pkg.CoulombPendulum;
import users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg.DipoleTrajectory;
import users.eckerd.coxaj.elec_distribution.ElectricMultipoleField_pkg.ElectricMultipoleField;
import users.eckerd.coxaj.elec_distribution.PointCharge_pkg.PointCharge;

/** The jobs every program shares: worksheet, description page, closing, look and feel, embedding. */
class CommonJobsTest {
  enum Program {
    COULOMB_FORCE(CoulombForce.class, CoulombForce::new, "documentationButton", "Coulomb Force", "Multiple Charges"),
    COULOMB_PENDULUM(CoulombPendulum.class, CoulombPendulum::new, "pdfButton", "Coulomb Pendulum", "Coulomb Pendulum"),
    DIPOLE_TRAJECTORY(DipoleTrajectory.class, DipoleTrajectory::new, "pdfButton", "Dipole", "Dipole Field"),
    ELECTRIC_MULTIPOLE_FIELD(ElectricMultipoleField.class, ElectricMultipoleField::new, "pdfButton", "Electric Multipole",
        "Electrostatic Multipole"),
    POINT_CHARGE(PointCharge.class, PointCharge::new, "pdfButton", "PointCharge", "Field Vectors"),
    CHARGE_RING_TRAJECTORY(ChargeRingTrajectory.class, ChargeRingTrajectory::new, "pdfButton", "Charge Ring Trajectory",
        "Ring of Charge");

    final Class<?> type;
    final Function<String[], Model> start;
    final String worksheetButton;
    final String page;
    final String mainTitle;

    Program(Class<?> type, Function<String[], Model> start, String worksheetButton, String page, String mainTitle) {
      this.type = type;
      this.start = start;
      this.worksheetButton = worksheetButton;
      this.page = page;
      this.mainTitle = mainTitle;
    }

    /**
     * Builds a fresh model with no arguments. Its view is cast to EjsControl so that elements can
     * be looked up by name.
     */
    EjsControl view() { return (EjsControl) start.apply(new String[0])._getView(); }
  }

  @AfterEach
  void close() {
    Gui.closeAll();
  }

  @ParameterizedTest
  @EnumSource(Program.class)
  void worksheetButtonFindsTheDocument(Program program) {
    JButton button = (JButton) program.view().getElement(program.worksheetButton).getObject();
    // The click is queued without waiting for it, so a dialog it opens cannot hold up the test
    // thread while the test waits 1.5 s.
    SwingUtilities.invokeLater(button::doClick);
    Gui.sleep(1500);
    for (Window w : Window.getWindows()) {
      if (w instanceof javax.swing.JDialog && w.isShowing()) {
        String message = Gui.dialogFrom(() -> { });
        // The message must name a path after a fixed prefix, and that path must be an existing
        // file ending in Worksheet.pdf.
        assertTrue(message.startsWith("Document: The document is at "), message);
        File pdf = new File(message.substring("Document: The document is at ".length()));
        assertTrue(pdf.isFile() && pdf.getName().endsWith("Worksheet.pdf"), message);
      }
    }
  }

  @ParameterizedTest
  @EnumSource(Program.class)
  void descriptionPageOpensFromTheDrawing(Program program) {
    EjsControl view = program.view();
    Component drawing = null;
    // Only the first drawing panel among the view's elements is used.
    for (ControlElement element : view.getElements()) {
      if (element.isDrawingPanel() && drawing == null) drawing = (Component) element.getObject();
    }
    Component panel = drawing;
    // The final true marks the right-button press as a popup trigger, the event a component checks
    // before showing its context menu.
    edt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
        10, 10, 1, true, MouseEvent.BUTTON3)));
    edt(() -> {
      JPopupMenu menu = Gui.find(SwingUtilities.getRootPane(panel).getLayeredPane(), JPopupMenu.class);
      ((JMenuItem) menu.getComponent(0)).doClick();
    });
    Gui.waitUntil(() -> findPage(program.page) != null);
    JEditorPane page = findPage(program.page);
    // Waits for the page to load at least 50 characters, then requires the text to contain the
    // page title.
    Gui.waitUntil(() -> page.getDocument().getLength() > 50);
    assertTrue(Gui.call(() -> page.getDocument().getText(0, page.getDocument().getLength())).contains(program.page));
  }

  /** The page shown in a window of that title. */
  private static JEditorPane findPage(String title) {
    // Returns the page from the first showing JFrame with this title that holds a JEditorPane, or
    // null if there is none.
    for (Window w : Window.getWindows()) {
      if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle())) {
        JEditorPane page = Gui.find(((JFrame) w).getContentPane(), JEditorPane.class);
        if (page != null) return page;
      }
    }
    return null;
  }

  /** Starts the program in its own JVM, closes its main window and waits for the program to end. */
  @ParameterizedTest
  @EnumSource(Program.class)
  void closingTheMainWindowEndsTheProgram(Program program) throws Exception {
    // The program runs in a separate JVM on the same classpath, so it can end that JVM without
    // ending the test run.
    String java = System.getProperty("java.home") + "/bin/java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CloseMainWindow.class.getName(),
        program.type.getName(), program.mainTitle).inheritIO().start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program ended");
    // CloseMainWindow exits with status 3 if the program is still running 60 s after its window
    // closes. Status 0 therefore means the program ended the JVM itself.
    assertEquals(0, process.exitValue());
  }

  @Test
  void lookAndFeelArgumentSetsTheLookAndFeel() throws Exception {
    try {
      CoulombForce.main(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      // Metal is restored even if the assertion fails, so later tests do not inherit Nimbus.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  void modelPaneRunsTheSimulationInTheCallersFrame() {
    JFrame frame = new JFrame("Embedded pendulum");
    // Because a frame is passed in, the returned pane must show inside that frame and not open a
    // window of its own.
    JComponent pane = CoulombPendulum.getModelPane(new String[0], frame);
    edt(() -> {
      frame.getContentPane().add(pane);
      frame.setSize(397, 375);
      frame.setVisible(true);
    });
    assertEquals(1, Gui.showingFrames(), "only the caller's frame is shown");
    // The first button and the first text field found in the pane are used as the play button and
    // the angle field.
    JButton play = Gui.find(pane, JButton.class);
    JTextField angle = Gui.find(pane, JTextField.class);
    String before = angle.getText();
    edt(play::doClick);
    Gui.waitUntil(() -> !angle.getText().equals(before));
    edt(play::doClick);
    assertTrue(pane.isShowing());
  }
}
