/*
 * Checks the electrostatic multipole program. A detector placed with the mouse reads the field
 * magnitude, and a charge slider scales it. Radio buttons choose monopole, dipole or quadrupole
 * (pole 0, 1, 2), and recorded readings go into a table, trails and the data tool. Tests act on
 * the event thread through Gui and compare the view's fieldText and the field grids with the
 * model's getE.
 */
package users.eckerd.coxaj.elec_distribution.ElectricMultipoleField_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.eckerd.coxaj.elec_distribution.Gui.edt;

import java.awt.Frame;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.elec_distribution.Gui;

class ElectricMultipoleFieldTest {
  private ElectricMultipoleField model;
  private ElectricMultipoleFieldView view;

  @BeforeEach
  void start() {
    model = new ElectricMultipoleField(new String[0]);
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
  void startsWithAMonopoleAndTheDetectorReading() {
    assertTrue(view.mainFrame.isShowing());
    assertEquals("Electrostatic Multipole", ((Frame) view.mainFrame).getTitle());
    // The start reading of 12.00 is the reference for the slider test, which expects twice it
    // (24.00), and for the reset test.
    assertEquals(" E=12.00", reading());
    assertEquals(1.0, model.xSizeArrow, 1e-12);
    double x = view.vectorField2D.indexToX(5), y = view.vectorField2D.indexToY(9);
    assertEquals(model.getE(x, y)[2], model.elecField[5][9], 1e-12);
  }

  @Test
  void draggingTheDetectorUpdatesItsReading() {
    // The drag starts at (0.5, 0), where the detector sits at the start, and ends at (0, -0.5).
    // The 0.02 tolerance absorbs pixel rounding.
    Gui.drag(view.multipolePlottingPanel, 0.5, 0.0, 0.0, -0.5);
    assertEquals(0.0, model.xDetector, 0.02);
    assertEquals(-0.5, model.yDetector, 0.02);
    assertEquals(" E=" + view.format(model.getE(model.xDetector, model.yDetector)[2], "0.00"), reading());
    // The arrow has size 1 along x at the start and about -1 along y once the detector is below.
    assertEquals(-1.0, model.ySizeArrow, 0.1);
  }

  @Test
  void chargeSliderScalesFieldAndReading() {
    double e = model.elecField[2][3];
    edt(() -> view.chargeSlider.setDoubleValue(2.0));
    assertEquals(2.0, model.q, 1e-9);
    // The grid is linear in q, so doubling q doubles every cell.
    assertEquals(2 * e, model.elecField[2][3], 1e-9);
    assertEquals(" E=24.00", reading());
  }

  @Test
  void poleButtonsChangeTheLayoutAndClearTheData() {
    double e = model.elecField[2][3];
    edt(view.recordDataButton::doClick);
    assertEquals(1, view.dataTable.getRowCount());
    edt(view.dipoleButton::doClick);
    assertEquals(1, model.pole);
    // Switching the layout recomputes the field grid and empties the recorded table.
    assertTrue(e != model.elecField[2][3]);
    assertEquals(0, view.dataTable.getRowCount());
    edt(view.quadrupoleButton::doClick);
    assertEquals(2, model.pole);
    // The pole buttons are mutually exclusive.
    assertTrue(view.quadrupoleButton.isSelected() && !view.dipoleButton.isSelected());
  }

  @Test
  void recordDataAddsARowAndPointsClearErasesThem() {
    edt(view.recordDataButton::doClick);
    assertEquals(1, view.dataTable.getRowCount());
    // Column 3 of the new row holds the magnitude shown, 12.0.
    assertEquals(12.0, (Double) view.dataTable.getValueAt(0, 3), 1e-9);
    assertEquals(1, view.Etrail.getNumberOfPoints());
    edt(view.clearButton::doClick);
    assertEquals(0, view.dataTable.getRowCount());
    assertEquals(0, view.Etrail.getNumberOfPoints() + view.xytrail.getNumberOfPoints());
  }

  @Test
  void fieldPotentialButtonSwitchesToThePotential() {
    edt(view.fieldPotentialButton::doClick);
    assertTrue(model.showPotential);
    assertEquals("Scalar Potential", model.plotTitle);
    // The button text flips to name the other mode.
    assertEquals("Field", view.fieldPotentialButton.getText());
    assertEquals(false, view.getElement("fieldVectorsGroup").getBoolean("visible", true));
  }

  @Test
  void dataToolShowsTheRecordedTrails() {
    edt(() -> {
      view.recordDataButton.doClick();
      view.dataToolButton.doClick();
    });
    List<JTable> tables = Gui.dataToolTables(view.mainFrame, view.recordDataFrame);
    // The data tool is the showing window that is neither the main frame nor the record-data
    // frame. It has one table per trail, each plotting x against y, E or V.
    assertEquals(3, tables.size());
    String[] columns = { "y", "E", "V" };
    for (int i = 0; i < 3; i++) {
      assertEquals("x", tables.get(i).getColumnName(0));
      assertEquals(columns[i], tables.get(i).getColumnName(1));
      assertEquals(1, tables.get(i).getRowCount());
    }
  }

  @Test
  void resetRestoresTheMonopole() {
    edt(() -> {
      view.dipoleButton.doClick();
      view.chargeSlider.setDoubleValue(4.0);
      view.resetButton.doClick();
    });
    assertEquals(0, model.pole);
    assertEquals(1.0, model.q);
    // Reset also restores the radio selection, not just the pole value.
    assertTrue(view.monopoleButton.isSelected());
    assertEquals(" E=12.00", reading());
  }
}
