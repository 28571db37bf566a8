/*
 * Drives the charge-ring simulation through the widgets of its view and checks the model fields
 * that respond: the ring geometry, the oscillation through the ring, typed starting state, the
 * clamped ring radius, the field-arrow toggle, and the data tool, clear and reset buttons. Each
 * test builds a fresh model, whose constructor also builds the view. After each test the run is
 * paused and the windows are closed.
 */
package users.eckerd.coxaj.elec_distribution.ChargeRingTrajectory_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;
import static users.eckerd.coxaj.elec_distribution.Gui.waitUntil;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class ChargeRingTrajectoryTest {
  private ChargeRingTrajectory model;
  private ChargeRingTrajectoryView view;

  @BeforeEach
  void start() {
    // The String[] constructor passes true as the run-mode flag to the simulation.
    model = new ChargeRingTrajectory(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    // Pausing first keeps a test that left the run playing from stepping the model while its
    // windows close.
    edt(model::_pause);
    Gui.closeAll();
  }

  /**
   * Sets the text, then fires the field's action listeners as pressing Enter would, so the view
   * writes the value into the model.
   */
  private static void type(JTextField field, String text) {
    edt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /**
   * computeRing puts charge i at (aRing cos, aRing sin) in the y-z plane, so each charge lies at
   * distance aRing from the x axis; 1e-9 allows for rounding in cos and sin.
   */
  private void assertRingRadius(double radius) {
    for (int i = 0; i < model.nCharges; i++) {
      assertEquals(radius, Math.hypot(model.yLocation[i], model.zLocation[i]), 1e-9);
    }
  }

  @Test
  void startShowsTheRingAndThePlot() {
    assertEquals("Ring of Charge", ((Frame) view.ChargeRing).getTitle());
    assertTrue(view.ChargeRing.isShowing());
    assertEquals("Data Plot", ((Frame) view.plottingFrame).getTitle());
    assertTrue(view.plottingFrame.isShowing());
    assertRingRadius(model.aRing);
    assertEquals("5.0", view.xField.getText());
  }

  @Test
  void playOscillatesThroughTheRingAndPauseStops() {
    edt(view.playPauseButton::doClick);
    // Released at rest at x = 5, the charge is pulled toward the ring, so x < 0 means it has
    // passed through the plane x = 0.
    waitUntil(() -> model.x < 0);
    edt(view.playPauseButton::doClick);
    assertTrue(model._isPaused());
    // On the axis the field has no y component by symmetry, so y stays at zero up to integration
    // error.
    assertEquals(0.0, model.y, 1e-6);
    assertTrue(model.vx < 0, "attracted through the ring");
    assertTrue(view.xTrail.getNumberOfPoints() > 10);
    assertEquals(view.format(model.x, "0.0"), view.xField.getText());
    edt(view.stepButton::doClick);
    assertEquals(model.t, view.xTrail.getPoints()[view.xTrail.getNumberOfPoints() - 1][0]);
  }

  @Test
  void typedStateIsWhereTheNextRunStarts() {
    // With vy = 0.5, one step of dt = 0.1 moves y by about 0.05, which clears 0.04, while the pull
    // of the ring lowers x below 3.
    type(view.xField, "3");
    type(view.vyField, "0.5");
    assertEquals(3.0, model.x);
    assertEquals(0.5, model.vy);
    edt(view.stepButton::doClick);
    assertTrue(model.y > 0.04 && model.x < 3.0);
    edt(view.playPauseButton::doClick);
    // The field is editable only while paused.
    assertFalse(Gui.call(view.xField::isEditable));
    String typedAt = Gui.call(() -> {
      // x is read right before the key and Enter, so the comparison covers only that action.
      double x = model.x;
      view.xField.requestFocusInWindow();
      view.xField.dispatchEvent(new KeyEvent(view.xField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2'));
      view.xField.postActionEvent();
      assertEquals(x, model.x, "Enter in the read-only field does not set x");
      return view.xField.getText();
    });
    // The shown text still changes afterwards because the running model keeps updating the field.
    waitUntil(() -> !view.xField.getText().equals(typedAt));
  }

  @Test
  void ringRadiusFromSliderAndClampedField() {
    double e = model.eField[0][0][0];
    // The field action raises 1 to the minimum of 2 and rebuilds the ring and the field grid, so
    // the corner sample at (-8, -8, -8) changes.
    type(view.ringRadiusField, "1");
    assertEquals(2.0, model.aRing);
    assertRingRadius(2.0);
    assertNotEquals(e, model.eField[0][0][0]);
    edt(() -> view.ringRadiusSlider.setDoubleValue(8.0));
    assertEquals(8.0, model.aRing, 1e-9);
    assertRingRadius(model.aRing);
  }

  @Test
  void showFieldCheckBoxHidesTheArrows() {
    boolean shown = model.showE;
    edt(view.showFieldCheckBox::doClick);
    assertEquals(!shown, model.showE);
    assertEquals(!shown, view.getElement("vectorField3D").getBoolean("visible", shown));
  }

  @Test
  void dataToolClearAndReset() {
    edt(() -> {
      for (int i = 0; i < 5; i++) model._step();
      view.dataToolButton.doClick();
    });
    List<JTable> tables = Gui.dataToolTables(view.ChargeRing, view.plottingFrame);
    assertEquals(2, tables.size(), "the x and vx trails");
    // One row for the point at reset and one for each of the five steps.
    assertEquals(6, tables.get(0).getRowCount(), "the reset point and five steps");
    edt(view.clearButton::doClick);
    assertEquals(1, view.xTrail.getNumberOfPoints(), "the trail starts again at the current point");
    assertEquals(model.x, view.xTrail.getPoints()[0][1]);
    assertEquals(1, view.vxTrail.getNumberOfPoints());
    type(view.xField, "2");
    // Reset restores the defaults, so the typed x = 2 is replaced by x = 5 and t returns to 0.
    edt(view.resetButton::doClick);
    assertEquals(5.0, model.x);
    assertEquals(0.0, model.t);
  }
}
