// Stand-in for the OSP library's 2D trail, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/** A polyline of recorded points; its columns are named xLabel and yLabel for the data tool. */
public class ElementTrail extends Element {
  private final List<double[]> points = new ArrayList<double[]>();
  /**
   * At most this many points are kept (0: no limit); with norepeat a point equal to the last one
   * is skipped.
   */
  public int maximumPoints;
  public boolean norepeat;
  public String xLabel = "x", yLabel = "y";
  private double[] last;

  public synchronized void addPoint(double px, double py) {
    double[] p = { px, py };
    if (norepeat && java.util.Arrays.equals(p, last)) return;
    last = p;
    points.add(p);
    if (maximumPoints > 0) while (points.size() > maximumPoints) points.remove(0);
  }

  public synchronized void clear() {
    points.clear();
    last = null;
  }

  public synchronized int getNumberOfPoints() { return points.size(); }

  /** A copy of the points, one {x, y} pair per row. */
  public synchronized double[][] getPoints() { return points.toArray(new double[0][]); }

  public String getXLabel() { return xLabel; }

  public String getYLabel() { return yLabel; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    double[][] p = getPoints();
    if (!visible || lineColor == null || p.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(ox + p[0][0]), panel.yToPix(oy + p[0][1]));
    for (int i = 1; i < p.length; i++) path.lineTo(panel.xToPix(ox + p[i][0]), panel.yToPix(oy + p[i][1]));
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    g.draw(path);
  }
}
