// Stand-in for the Open Source Physics library's 3D trail, written from how this project calls it.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display3d.core.DrawingPanel3D;

/** A polyline through the points added, drawn segment by segment. */
public class MultiTrail implements DrawingPanel3D.Drawable3D {
  private final List<double[]> points = new ArrayList<double[]>();
  private Color color = Color.BLACK;
  private float width = 1;

  private double[] last;

  /** Adds a point, unless it equals the last one. */
  public void addPoint(double x, double y, double z) {
    double[] p = { x, y, z };
    if (java.util.Arrays.equals(p, last)) return;
    last = p;
    points.add(p);
  }

  public void clear() {
    points.clear();
    last = null;
  }

  public void setLine(Color color, float width) {
    this.color = color;
    this.width = width;
  }

  @Override
  public void addPieces(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    for (int i = 1; i < points.size(); i++) pieces.add(panel.segment(points.get(i - 1), points.get(i), color, width));
  }
}
