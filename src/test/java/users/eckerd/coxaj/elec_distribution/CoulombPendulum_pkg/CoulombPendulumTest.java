/*
 * Drives the Coulomb pendulum program through its buttons, text fields, sliders and mouse drags.
 * Each test checks the model's angles, angular speeds, charges and time against what the view
 * shows. Every test builds a fresh model whose window is already showing, and acts on the event
 * thread through Gui. Energy conservation is checked with a closed-form sum taken from the model's
 * public arrays.
 */
package users.eckerd.coxaj.elec_distribution.CoulombPendulum_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;
import static users.eckerd.coxaj.elec_distribution.Gui.waitUntil;

import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class CoulombPendulumTest {
  private CoulombPendulum model;
  private CoulombPendulumView view;

  @BeforeEach
  void start() {
    model = new CoulombPendulum(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    // Pausing first stops the run's frame timer, so no frames run while the windows are disposed.
    edt(model::_pause);
    Gui.closeAll();
  }

  /** Total energy (unit mass and length): kinetic, gravity and Coulomb, with the model's constants. */
  private double energy() {
    double k = model.qRed * model.qGreen * 0.009 / 0.017;
    // The Coulomb term grows without bound as the two angles approach each other, because 1 - cos
    // of their difference tends to zero. At the start (angles -1 and -2, both charges 2, at rest)
    // the sum is about 6.25 - 17.16 = -10.91, so the step test's tolerance takes the absolute
    // value of e0.
    double e = 2 * k / Math.sqrt(1 - Math.cos(model.phi[1] - model.phi[0]));
    for (int i = 0; i < 2; i++) e += 0.5 * model.omega[i] * model.omega[i] + 9.8 * Math.sin(model.phi[i]);
    return e;
  }

  @Test
  void startsAtRestWithBothChargesFromTheSliders() {
    assertEquals("Coulomb Pendulum", ((Frame) view.drawingFrame).getTitle());
    assertTrue(view.drawingFrame.isShowing());
    assertEquals(2.0, model.qGreen);
    assertEquals(2.0, model.qRed);
    assertEquals(-1.0, model.phi[0]);
    assertEquals(-2.0, model.phi[1]);
    assertEquals(0.0, model.omega[0] + model.omega[1]);
    // The label shows degrees from the downward vertical: -2 rad is -114.6 degrees, plus 90 gives
    // -24.6, shown as -25.
    assertEquals("-25", view.phi1.getText());
  }

  @Test
  void playMovesTheBobsApartAndPauseStopsThem() {
    edt(view.playPauseButton::doClick);
    waitUntil(() -> model.t > 0.5);
    assertFalse(model._isPaused());
    // The bobs start exactly 1 rad apart, so a difference below -1 means they have moved further
    // apart.
    assertTrue(model.phi[1] - model.phi[0] < -1.0, "the charges repel");
    edt(view.playPauseButton::doClick);
    double t = model.t;
    Gui.sleep(200);
    // An unchanged time after 200 ms shows that no frames run once paused.
    assertEquals(t, model.t);
    assertEquals(view.format(model.phi[0] * 180 / Math.PI + 90, "0"), view.phi0.getText());
  }

  @Test
  void stepAdvancesOneDisplayStepAndKeepsTheEnergy() {
    double e0 = energy();
    edt(view.stepButton::doClick);
    // One step click pauses and advances one display frame of 0.05, so 400 more steps reach 20.05.
    // The energy must then agree to 0.1 percent.
    assertEquals(0.05, model.t, 1e-9);
    assertTrue(model._isPaused());
    edt(() -> {
      for (int i = 0; i < 400; i++) model._step();
    });
    assertEquals(20.05, model.t, 1e-6);
    assertEquals(e0, energy(), Math.abs(e0) * 1e-3);
  }

  @Test
  void typedChargesAreClampedAndSlidersSetTheCharges() {
    edt(() -> {
      view.greenChargeField.setText("7");
      view.greenChargeField.postActionEvent();
      view.redSlider.setDoubleValue(1.0);
    });
    // The typed 7 is clamped to 4, and the field is rewritten with the clamped value.
    assertEquals(4.0, model.qGreen);
    assertEquals(1.0, model.qRed, 1e-9);
    assertEquals("4", view.greenChargeField.getText());
  }

  @Test
  void dampStopsBothPendulums() {
    edt(() -> {
      model._step();
      view.dampButton.doClick();
    });
    assertEquals(0.0, model.omega[0]);
    assertEquals(0.0, model.omega[1]);
  }

  @Test
  void draggingAHandleWhilePausedSetsTheAngleAtRest() {
    edt(() -> {
      for (int i = 0; i < 5; i++) model._step();
    });
    // The target (0.35, -0.35) lies at -pi/4 from the pivot, and 0.05 absorbs rounding to whole
    // pixels. The drop also zeroes time and angular speed and recomputes the bob's x from the
    // angle.
    Gui.drag(view.drawingPanel, model.xDrag[0], model.yDrag[0], 0.35, -0.35);
    assertEquals(-Math.PI / 4, model.phi[0], 0.05);
    assertEquals(0.0, model.omega[0]);
    assertEquals(0.0, model.t);
    assertEquals(Math.cos(model.phi[0]), model.x[0], 1e-12);
  }

  @Test
  void resetRestoresTheStart() {
    edt(() -> {
      model._step();
      view.redSlider.setDoubleValue(3.0);
      view.resetButton.doClick();
    });
    assertEquals(-1.0, model.phi[0]);
    assertEquals(0.0, model.omega[1]);
    assertEquals(2.0, model.qRed);
  }
}
