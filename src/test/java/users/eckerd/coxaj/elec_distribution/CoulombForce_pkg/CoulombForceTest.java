/*
 * Checks the Coulomb force simulation through its view: the starting pair of unit charges, adding
 * charges up to the limit of six, dragging a charge, choosing and sizing charges with the combo
 * box and slider, reset, and running as an applet inside a host frame. Each test starts a fresh
 * model and closes all windows afterwards. Several tests end by recomputing every force from the
 * positions and charges and comparing the results with the model's arrays.
 */
package users.eckerd.coxaj.elec_distribution.CoulombForce_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;

import java.awt.Color;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class CoulombForceTest {
  private CoulombForce model;
  private CoulombForceView view;

  @BeforeEach
  void start() {
    model = new CoulombForce(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    Gui.closeAll();
  }

  /** The force on charge i from the others, recomputed from the positions and charges. */
  private double[] expectedForce(int i) {
    // Sums q_i q_j (r_i - r_j) / d^3 over every other charge, with the force constant taken as 1.
    // For example, unit charges one apart along x give charge i a force of 1 pointing away from
    // charge j.
    double fx = 0, fy = 0;
    for (int j = 0; j < model.n; j++) {
      if (j == i) continue;
      double dx = model.x[i] - model.x[j], dy = model.y[i] - model.y[j], d = Math.hypot(dx, dy);
      fx += model.q[i] * model.q[j] * dx / (d * d * d);
      fy += model.q[i] * model.q[j] * dy / (d * d * d);
    }
    return new double[] { fx, fy };
  }

  private void assertForcesMatchPositions() {
    for (int i = 0; i < model.n; i++) {
      assertEquals(expectedForce(i)[0], model.xForce[i], 1e-9);
      assertEquals(expectedForce(i)[1], model.yForce[i], 1e-9);
      // The label text is " F=" followed by the magnitude to one decimal place.
      assertEquals(" F=" + view.format(model.elecForce[i], "0.0"), model.forceValue[i]);
    }
  }

  @Test
  void startsWithTwoUnitChargesAndTheirForces() {
    assertEquals("Multiple Charges", ((Frame) view.mainFrame).getTitle());
    assertTrue(view.mainFrame.isShowing());
    assertEquals(2, model.n);
    // A product of 1 means two unit charges of the same sign.
    assertEquals(1.0, model.q[0] * model.q[1]);
    assertForcesMatchPositions();
    assertEquals(2, view.comboBox.getItemCount());
  }

  @Test
  void addChargeUpToSixThenAlert() {
    edt(view.addChargeButton::doClick);
    assertEquals(3, model.n);
    // The third charge gets colour index 2, which the combo box lists as blue.
    assertEquals(2, model.color[2]);
    assertEquals("blue", view.comboBox.getItemAt(2));
    assertForcesMatchPositions();
    edt(() -> {
      for (int i = 0; i < 3; i++) view.addChargeButton.doClick();
    });
    assertEquals("magneta", view.comboBox.getItemAt(5));
    // A seventh click brings up the limit alert, and the message is read from that dialog. The
    // count stays at 6.
    assertEquals("Too many charges: Model is limited to 6 charges.", Gui.dialogFrom(view.addChargeButton::doClick));
    assertEquals(6, model.n);
  }

  @Test
  void draggingAChargeMovesItAndItsForces() {
    double[] before = { model.xForce[1], model.yForce[1] };
    // Drags charge 0 from where it sits to (0.5, -0.5). The 0.02 tolerance allows for rounding of
    // the mouse position to pixels.
    Gui.drag(view.vectorFieldPlottingPanel, model.x[0], model.y[0], 0.5, -0.5);
    assertEquals(0.5, model.x[0], 0.02);
    assertEquals(-0.5, model.y[0], 0.02);
    assertNotEquals(before[0], model.xForce[1]);
    assertForcesMatchPositions();
  }

  @Test
  void comboBoxSelectsTheChargeTheSliderSets() {
    edt(() -> {
      // The slider is set while the first charge is selected. Selecting green afterwards makes
      // charge 1 current, and the asserts show that it takes the value 2.
      view.chargeSlider.setDoubleValue(2.0);
      view.comboBox.setSelectedItem("green");
    });
    assertEquals(1, model.qLabel);
    assertEquals(2.0, model.q[1], 1e-9);
    // The slider and its label take on the colour of the selected charge.
    assertEquals(Color.GREEN, view.chargeSlider.getBackground());
    assertEquals(Color.GREEN, view.chargeSliderLabel.getForeground());
  }

  @Test
  void resetShowsTheFirstColourAgain() {
    edt(() -> {
      view.comboBox.setSelectedItem("green");
      view.resetButton.doClick();
    });
    assertEquals(0, model.qLabel);
    assertEquals("red", view.comboBox.getSelectedItem());
  }

  @Test
  void sliderSetsChargeDiscSizeAndForcesAtOnce() {
    edt(() -> view.chargeSlider.setDoubleValue(3.0));
    assertEquals(3.0, model.q[0], 1e-9);
    // A charge of 3 gives a disc radius of 0.3, and the text field shows 3.00.
    assertEquals(0.3, model.r[0], 1e-9);
    assertEquals("3.00", view.chargeField.getText());
    assertForcesMatchPositions();
  }

  @Test
  @SuppressWarnings("removal")
  void appletShowsTheSameSimulationAndStopEndsIt() throws Exception {
    // Closes the windows that the @BeforeEach model opened, so the showing-frame count covers only
    // the applet's host frame.
    Gui.closeAll();
    URL codeBase = new File("target/classes/").toURI().toURL();
    CoulombForceApplet applet = new CoulombForceApplet();
    // A minimal stub: the applet is active, both bases point at the compiled classes, and it has
    // no parameters or context.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Coulomb Force applet");
    edt(() -> {
      frame.add(applet);
      frame.setSize(472, 556);
      frame.setVisible(true);
      applet.init();
      applet.start();
    });
    JComboBox<?> charges = Gui.find(applet.getContentPane(), JComboBox.class);
    JButton add = null;
    // Add Charge is found by its label because the content pane holds several buttons.
    for (JButton b : Gui.findAll(applet.getContentPane(), JButton.class)) if ("Add Charge".equals(b.getText())) add = b;
    edt(add::doClick);
    assertEquals(3, charges.getItemCount());
    assertEquals(1, Gui.showingFrames(), "the simulation's own window is not shown");
    edt(applet::stop);
    // Stopping the applet must leave the host frame showing.
    assertTrue(frame.isShowing(), "stop() ends the model, not the host");
  }

  @Test
  void resetGoesBackToTwoUnitCharges() {
    edt(() -> {
      view.addChargeButton.doClick();
      view.chargeSlider.setDoubleValue(3.0);
      view.resetButton.doClick();
    });
    // Reset discards the added charge and the slider value and goes back to two charges of 1.
    assertEquals(2, model.n);
    assertEquals(1.0, model.q[0]);
    assertEquals(1.0, model.q0);
    assertEquals(2, view.comboBox.getItemCount());
  }
}
