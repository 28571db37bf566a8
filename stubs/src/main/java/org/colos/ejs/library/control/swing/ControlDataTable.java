// Stand-in for the EJS runtime's data table element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import org.opensourcephysics.display.DataPanel;

/**
 * A table headed by columnNames (the first column numbers the rows; showRowNumber false hides it).
 * While active is true it appends the input row (double[]) at a view update when the row is new:
 * changed since the last update, or active just turned on (with norepeat, never a row equal to the
 * last one taken).
 * clearData() and reset() empty it.
 */
public class ControlDataTable extends ControlSwingElement {
  private double[] seen;
  private boolean wasActive;
  private double[] last;

  public ControlDataTable() { super(new DataPanel()); }

  @Override
  protected void refresh() {
    super.refresh();
    Object names = value("columnNames");
    if (names instanceof String[]) ((DataPanel) component).setColumnNames((String[]) names);
    ((DataPanel) component).setRowNumberVisible(getBoolean("showRowNumber", true));
  }

  @Override
  public void update() {
    super.update();
    Object input = value("input");
    boolean active = getBoolean("active", false);
    double[] row = input instanceof double[] ? ((double[]) input).clone() : null;
    boolean fresh = active && row != null && (!wasActive || !Arrays.equals(row, seen));
    wasActive = active;
    seen = row;
    if (!fresh || (getBoolean("norepeat", false) && Arrays.equals(row, last))) return;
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
