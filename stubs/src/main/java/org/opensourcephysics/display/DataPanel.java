// Stand-in for the OSP library's data panel, written from how this project calls it.
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A table of numbered rows in a scroll pane; the first column holds the row number (from 1), shown
 * unless hidden. Numbers show up to 4 decimals.
 */
public class DataPanel extends JPanel {
  private final DefaultTableModel model = new DefaultTableModel() {
    @Override
    public boolean isCellEditable(int row, int column) { return false; }
  };
  private boolean rowNumberVisible = true;
  private final JTable table = new JTable(model) {
    @Override
    public void createDefaultColumnsFromModel() {
      super.createDefaultColumnsFromModel();
      if (!rowNumberVisible && getColumnCount() > 0) removeColumn(getColumnModel().getColumn(0));
    }
  };
  private static final DecimalFormat FORMAT = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.US));
  private String[] names = { "#" };

  public DataPanel() {
    super(new BorderLayout());
    model.setColumnIdentifiers(names);
    table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
      @Override
      protected void setValue(Object value) {
        super.setValue(value instanceof Double ? FORMAT.format(value) : value);
      }
    });
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /** Sets the headers, keeping the rows. */
  public void setColumnNames(String[] columnNames) {
    if (Arrays.equals(columnNames, names)) return;
    names = columnNames.clone();
    model.setColumnIdentifiers(names);
  }

  /** Shows or hides the row-number column. */
  public void setRowNumberVisible(boolean visible) {
    if (visible == rowNumberVisible) return;
    rowNumberVisible = visible;
    table.createDefaultColumnsFromModel();
  }

  /** Appends the row number followed by the values, adding columns when needed. */
  public void appendRow(double[] values) {
    if (values.length + 1 > model.getColumnCount()) model.setColumnCount(values.length + 1);
    Object[] row = new Object[model.getColumnCount()];
    row[0] = model.getRowCount() + 1;
    for (int i = 0; i < values.length; i++) row[i + 1] = values[i];
    model.addRow(row);
  }

  public void clearData() { model.setRowCount(0); }

  public int getRowCount() { return model.getRowCount(); }

  /** The value in a cell (the row number in column 0). */
  public Object getValueAt(int row, int column) { return model.getValueAt(row, column); }
}
