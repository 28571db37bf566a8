// Stand-in for the Open Source Physics library's 3D vector field, written from how this project calls it.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.geom.Path2D;
import java.util.List;

import org.opensourcephysics.display3d.core.DrawingPanel3D;

/**
 * Arrows of one world length at the points of a grid over a box, pointing along the field and
 * coloured by magnitude from blue (minimum) to red (maximum) in a number of levels; the lowest
 * levels may be hidden.
 */
public class VectorField implements DrawingPanel3D.Drawable3D {
  private double[][][] fx, fy, fz, magnitude;
  private final double[] box = { -1, 1, -1, 1, -1, 1 };
  private double length = 1, minimum = 0, maximum = 1;
  private int levels = 10, invisibleLevel;
  private float width = 1;
  private boolean visible = true, autoscale;

  /** The components and (optional) magnitude, indexed [i][j][k] for x, y and z. */
  public void setData(double[][][] fx, double[][][] fy, double[][][] fz, double[][][] magnitude) {
    this.fx = fx;
    this.fy = fy;
    this.fz = fz;
    this.magnitude = magnitude;
  }

  /** The box spanned by the grid: point i is at xmin + i*(xmax-xmin)/(n-1). */
  public void setMinMax(double xmin, double xmax, double ymin, double ymax, double zmin, double zmax) {
    double[] b = { xmin, xmax, ymin, ymax, zmin, zmax };
    System.arraycopy(b, 0, box, 0, 6);
  }

  public void setArrows(double length, float lineWidth) {
    this.length = length;
    width = lineWidth;
  }

  /** Colour scale: magnitude range (or autoscale to the data), number of levels, levels hidden. */
  public void setScale(boolean autoscale, double minimum, double maximum, int levels, int invisibleLevel) {
    this.autoscale = autoscale;
    this.minimum = minimum;
    this.maximum = maximum;
    this.levels = Math.max(levels, 1);
    this.invisibleLevel = invisibleLevel;
  }

  public void setVisible(boolean visible) { this.visible = visible; }

  private static double at(double[][][] a, int i, int j, int k) {
    return a != null && i < a.length && j < a[i].length && k < a[i][j].length ? a[i][j][k] : Double.NaN;
  }

  private double magnitudeAt(int i, int j, int k, double vx, double vy, double vz) {
    double m = at(magnitude, i, j, k);
    return Double.isNaN(m) ? Math.sqrt(vx * vx + vy * vy + vz * vz) : m;
  }

  private static double coordinate(double min, double max, int i, int n) {
    return n > 1 ? min + i * (max - min) / (n - 1) : (min + max) / 2;
  }

  @Override
  public void addPieces(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    if (!visible || fx == null || fy == null || fz == null) return;
    int nx = fx.length, ny = nx > 0 ? fx[0].length : 0, nz = ny > 0 ? fx[0][0].length : 0;
    double lo = minimum, hi = maximum;
    if (autoscale) {
      lo = Double.MAX_VALUE;
      hi = -Double.MAX_VALUE;
      for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
        double m = magnitudeAt(i, j, k, at(fx, i, j, k), at(fy, i, j, k), at(fz, i, j, k));
        lo = Math.min(lo, m);
        hi = Math.max(hi, m);
      }
    }
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
      double vx = at(fx, i, j, k), vy = at(fy, i, j, k), vz = at(fz, i, j, k);
      double norm = Math.sqrt(vx * vx + vy * vy + vz * vz);
      if (!(norm > 0) || Double.isInfinite(norm)) continue;
      double m = magnitudeAt(i, j, k, vx, vy, vz);
      int level = hi > lo ? (int) Math.floor((m - lo) / (hi - lo) * levels) : levels - 1;
      level = Math.max(0, Math.min(levels - 1, level));
      if (level < invisibleLevel) continue;
      float t = levels > 1 ? level / (float) (levels - 1) : 1;
      Color color = Color.getHSBColor((1 - t) * 2 / 3f, 1, 1);
      double x = coordinate(box[0], box[1], i, nx), y = coordinate(box[2], box[3], j, ny), z = coordinate(box[4], box[5], k, nz);
      double h = length / 2 / norm;
      double[] a = panel.project(x - vx * h, y - vy * h, z - vz * h), b = panel.project(x + vx * h, y + vy * h, z + vz * h);
      pieces.add(new DrawingPanel3D.Piece((a[2] + b[2]) / 2, arrow(a[0], a[1], b[0], b[1]), color, color, width));
    }
  }

  /** A shaft from (x0,y0) to (x1,y1) and a closed head at (x1,y1), in pixels. */
  private static Path2D arrow(double x0, double y0, double x1, double y1) {
    double dx = x1 - x0, dy = y1 - y0, len = Math.hypot(dx, dy);
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x0, y0);
    path.lineTo(x1, y1);
    if (len > 0) {
      double head = Math.min(0.35 * len, 8), ux = dx / len, uy = dy / len;
      double bx = x1 - ux * head, by = y1 - uy * head;
      path.moveTo(x1, y1);
      path.lineTo(bx - uy * head / 2, by + ux * head / 2);
      path.lineTo(bx + uy * head / 2, by - ux * head / 2);
      path.closePath();
    }
    return path;
  }
}
