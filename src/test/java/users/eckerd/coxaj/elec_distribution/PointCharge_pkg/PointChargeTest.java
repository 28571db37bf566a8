/*
 * Checks the point charge program. A detector on the drawing panel reads the field magnitude, a
 * slider sets the charge, and readings are recorded into a table, a trail and the data tool. Tests
 * act on the event thread through Gui and compare the shown text and field grids with the model's
 * getE.
 */
package users.eckerd.coxaj.elec_distribution.PointCharge_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;

import java.awt.Frame;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class PointChargeTest {
  private PointCharge model;
  private PointChargeView view;

  @BeforeEach
  void start() {
    model = new PointCharge(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    Gui.closeAll();
  }

  private String reading() {
    return view.getElement("fieldText").getString("text", "");
  }

  @Test
  void startsWithAUnitChargeAndTheDetectorReading() {
    assertTrue(view.mainFrame.isShowing());
    assertEquals("Field Vectors", ((Frame) view.mainFrame).getTitle());
    assertEquals(" E=4.00", reading());
    double x = view.vectorField2D.indexToX(4), y = view.vectorField2D.indexToY(11);
    // yField holds the second element of getE at each grid point.
    assertEquals(model.getE(x, y)[1], model.yField[4][11], 1e-12);
  }

  @Test
  void draggingTheDetectorOntoTheChargeReadsZeroWithNoArrow() {
    Gui.drag(view.vectorFieldPlottingPanel, 0.5, 0.0, 0.25, 0.0);
    assertEquals(0.25, model.xDetector, 0.02);
    assertEquals(" E=" + view.format(model.getE(model.xDetector, model.yDetector)[2], "0.00"), reading());
    edt(() -> {
      // Writing the position through the view and reading it back mimics a user edit that puts the
      // detector at (0, 0). There the reading must be 0.00 and the arrow has no length.
      view.setValue("xDetector", 0.0);
      view.setValue("yDetector", 0.0);
      view.read("xDetector");
      view.read("yDetector");
      view.updateAfterModelAction();
    });
    assertEquals(" E=0.00", reading());
    assertEquals(0.0, model.xSizeArrow);
  }

  @Test
  void chargeSliderScalesTheFieldAndTheReadOnlyFieldIgnoresEnter() {
    edt(() -> view.chargeSlider.setDoubleValue(2.505));
    assertEquals(2.505, model.q, 1e-9);
    // The reading is linear in q: 4.00 at q = 1, so 2.505 gives 10.02.
    assertEquals(" E=10.02", reading());
    edt(view.chargeField::postActionEvent);
    // The field displays 2.51, but Enter on it must not write that rounded value back into q.
    assertEquals(2.505, model.q, 1e-9, "the shown 2.51 is not written back");
    assertEquals(" E=10.02", reading());
  }

  @Test
  void recordDataAddsARowClearErasesItAndTheDataToolShowsEAgainstR() {
    edt(view.recordDataButton::doClick);
    assertEquals(1, view.dataTable.getRowCount());
    // At the start position, column 3 holds 0.5 and column 4 holds the reading 4.0.
    assertEquals(0.5, (Double) view.dataTable.getValueAt(0, 3), 1e-9);
    assertEquals(4.0, (Double) view.dataTable.getValueAt(0, 4), 1e-9);
    assertEquals(1, view.Etrail.getNumberOfPoints());
    edt(view.dataToolButton::doClick);
    JTable table = Gui.dataToolTables(view.mainFrame, view.recordDataFrame).get(0);
    // The data tool's last column is E, holding the same recorded value.
    assertEquals("E", table.getColumnName(table.getColumnCount() - 1));
    assertEquals(4.0, (Double) table.getValueAt(0, table.getColumnCount() - 1), 1e-9);
    edt(view.clearButton::doClick);
    assertEquals(0, view.dataTable.getRowCount());
    assertEquals(0, view.Etrail.getNumberOfPoints());
  }

  @Test
  void resetRestoresTheUnitCharge() {
    edt(() -> {
      view.chargeSlider.setDoubleValue(4.0);
      view.resetButton.doClick();
    });
    assertEquals(1.0, model.q);
    assertEquals(" E=4.00", reading());
    // The charge field shows q with two decimals.
    assertEquals("1.00", view.chargeField.getText());
  }
}
