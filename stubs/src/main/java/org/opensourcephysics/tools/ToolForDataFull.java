// Stand-in for the OSP library's full data tool, written from how this project calls it.
package org.opensourcephysics.tools;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.opensourcephysics.drawing2d.ElementTrail;

/** A window with one table per trail, headed by the trail's xLabel and yLabel. */
public class ToolForDataFull extends ToolForData {
  private JFrame frame;

  @Override
  public void showDataTool(ElementTrail... trails) {
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(() -> showDataTool(trails));
      return;
    }
    if (frame == null) {
      frame = new JFrame("Data Tool");
      frame.setSize(420, 320);
      frame.setLocationRelativeTo(null);
    }
    JTabbedPane tabs = new JTabbedPane();
    for (ElementTrail trail : trails) {
      double[][] points = trail.getPoints();
      Object[][] rows = new Object[points.length][];
      for (int i = 0; i < points.length; i++) rows[i] = new Object[] { points[i][0], points[i][1] };
      JTable table = new JTable(new DefaultTableModel(rows, new Object[] { trail.getXLabel(), trail.getYLabel() }));
      tabs.addTab(trail.getYLabel() + " vs " + trail.getXLabel(), new JScrollPane(table));
    }
    frame.getContentPane().removeAll();
    frame.getContentPane().add(tabs);
    frame.revalidate();
    frame.setVisible(true);
    frame.toFront();
  }
}
