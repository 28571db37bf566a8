/*
 * Exercises the dipole trajectory program, where a test charge moves in the field of two fixed
 * charges at y = ±s/2. The charge leaves a trail and stops when it reaches a disk of radius r
 * around either fixed charge. Tests drive the play, step, reset and separation controls and drag
 * the charge with the mouse through Gui. They then compare positions, velocities, field grids and
 * enabled states with the model's own methods. Teardown pauses the run before disposing every
 * window.
 */
package users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;
import static users.eckerd.coxaj.elec_distribution.Gui.waitUntil;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class DipoleTrajectoryTest {
  private DipoleTrajectory model;
  private DipoleTrajectoryView view;

  @BeforeEach
  void start() {
    model = new DipoleTrajectory(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    edt(model::_pause);
    Gui.closeAll();
  }

  @Test
  void startShowsTheDipoleFieldAndTheTestChargeAtRest() {
    assertTrue(view.mainFrame.isShowing());
    assertEquals("Dipole Field", ((Frame) view.mainFrame).getTitle());
    assertEquals(0.3, model.x);
    assertEquals(0.2, model.y);
    assertEquals(0.0, model.vx);
    double x = view.vectorField2D.indexToX(3), y = view.vectorField2D.indexToY(17);
    // elecField holds the third element of getE at each grid point, so any cell, here (3, 17),
    // must match a direct evaluation at that cell's world coordinates.
    assertEquals(model.getE(x, y)[2], model.elecField[3][17], 1e-12);
    assertEquals(-model.s / 2, model._method_for_negativeCharge_y());
  }

  @Test
  void playMovesTheChargeLeavingATrailUntilItCollides() {
    // Moving the charge to (0, 0.2) puts it on the axis between the two charges, so the run
    // reaches a disk before the wait times out.
    Gui.drag(view.fieldPlottingPanel, model.x, model.y, 0.0, 0.2);
    edt(view.playPauseButton::doClick);
    waitUntil(() -> model.collision);
    assertTrue(model._isPaused());
    assertTrue(view.testChargeTrail.getNumberOfPoints() > 5);
    // The distance is measured from the fixed charge on the test charge's side, and once the run
    // has stopped itself it must equal r within 1e-3.
    double dx = model.x, dy = Math.abs(model.y) - model.s / 2;
    assertEquals(model.r, Math.hypot(dx, dy), 1e-3, "stopped on the edge of a disk");
    assertTrue(view.getElement("collisionText").getBoolean("visible", false));
    assertFalse(view.playPauseButton.isEnabled());
    assertFalse(view.stepButton.isEnabled());
  }

  @Test
  void disablingTheCollisionPageLetsTheChargeIntoTheDiskWithoutWarning() {
    PrintStream out = System.out;
    // Standard output is captured so the test can check that disabling the page prints nothing.
    // The finally block restores it even if the call throws.
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("Collision", false);
    } finally {
      System.setOut(out);
    }
    assertEquals("", printed.toString());
    Gui.drag(view.fieldPlottingPanel, model.x, model.y, 0.0, 0.2);
    edt(() -> {
      // The loop takes at most 60 steps and ends as soon as y drops below the top of the negative
      // charge's disk, -s/2 + r.
      for (int i = 0; i < 60 && model.y > -model.s / 2 + model.r; i++) model._step();
    });
    assertFalse(model.collision);
    assertTrue(model.y < -model.s / 2 + model.r, "inside the disk around the negative charge");
  }

  @Test
  void stepAdvancesOneDisplayStep() {
    double dt = model.dt;
    edt(view.stepButton::doClick);
    assertEquals(dt, model.t, 1e-12);
    assertTrue(model.vx != 0 || model.vy != 0);
    // The velocity arrow is drawn at one tenth of the velocity.
    assertEquals(model.vx / 10, model._method_for_velocityVector_sizeX());
  }

  @Test
  void draggingTheChargeRestartsItFromRestAndADropOnAChargeIsRefused() {
    edt(() -> {
      for (int i = 0; i < 5; i++) model._step();
    });
    Gui.drag(view.fieldPlottingPanel, model.x, model.y, -0.5, 0.0);
    assertEquals(-0.5, model.x, 0.02);
    assertEquals(0.0, model.vx);
    assertEquals(1, view.testChargeTrail.getNumberOfPoints());
    assertTrue(view.playPauseButton.isEnabled());
    // With s = 1, the drop onto (0, 0.5) lands on the other charge and opens a modal dialog.
    // dialogFrom therefore queues the drag on the event thread and reads the dialog's title and
    // message.
    String alert = Gui.dialogFrom(Gui.dragging(view.fieldPlottingPanel, model.x, model.y, 0.0, 0.5));
    assertEquals("Collision: Test charge can not sit on charge.", alert);
    Gui.waitUntil(() -> model.x > 0.1);
    // After the dialog closes, the charge is put back at x = 1.4 r, off the charge.
    assertEquals(1.4 * model.r, model.x, 0.03);
  }

  @Test
  void separationSliderAndFieldMoveTheChargesAndRecomputeTheField() {
    edt(() -> {
      model._step();
      view.separationSlider.setDoubleValue(1.5);
    });
    assertEquals(1.5, model.s, 1e-9);
    assertEquals(0.3, model.x);
    // Changing the separation leaves the test charge in place but restarts time at 0 and
    // recomputes the field grid.
    assertEquals(0.0, model.t);
    double x = view.vectorField2D.indexToX(0), y = view.vectorField2D.indexToY(0);
    assertEquals(model.getE(x, y)[0], model.xField[0][0], 1e-12);
    edt(() -> {
      view.separationField.setText("-1");
      view.separationField.postActionEvent();
    });
    // A typed -1 is clamped to the lower bound 0, and the grid is recomputed again.
    assertEquals(0.0, model.s);
    assertEquals(model.getE(x, y)[0], model.xField[0][0], 1e-12);
  }

  @Test
  void resetRestoresTheStart() {
    edt(() -> {
      model._step();
      view.separationSlider.setDoubleValue(0.5);
      view.resetButton.doClick();
    });
    assertEquals(1.0, model.s);
    assertEquals(0.3, model.x);
    assertEquals(1, view.testChargeTrail.getNumberOfPoints());
  }
}
