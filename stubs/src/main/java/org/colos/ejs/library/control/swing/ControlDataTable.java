// Stand-in for the EJS runtime's data table element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import org.opensourcephysics.display.DataPanel;

/**
 * A table headed by columnNames (the first column numbers the rows); while active is true it
 * appends the input row (double[]) at every view update (with norepeat, not a row equal to the
 * last one). clearData() and reset() empty it.
 */
public class ControlDataTable extends ControlSwingElement {
  private double[] last;

  public ControlDataTable() { super(new DataPanel()); }

  @Override
  protected void refresh() {
    super.refresh();
    Object names = value("columnNames");
    if (names instanceof String[]) ((DataPanel) component).setColumnNames((String[]) names);
  }

  @Override
  public void update() {
    super.update();
    Object input = value("input");
    if (!getBoolean("active", false) || !(input instanceof double[])) return;
    double[] row = ((double[]) input).clone();
    if (getBoolean("norepeat", false) && Arrays.equals(row, last)) return;
    last = row;
    ((DataPanel) component).appendRow(row);
  }

  @Override
  public void reset() {
    super.reset();
    clearData();
  }

  @Override
  public void clearData() {
    last = null;
    ((DataPanel) component).clearData();
  }
}
