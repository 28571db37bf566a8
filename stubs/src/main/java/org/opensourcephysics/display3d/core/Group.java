// Stand-in for the Open Source Physics library's 3D group, written from how this project calls it.
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.util.List;

/** A set of spheres, each drawn as a filled disc of its radius. */
public class Group implements DrawingPanel3D.Drawable3D {
  private double[][] spheres = new double[0][];
  private Color[][] colors = new Color[0][];

  public void setNumberOfElements(int n) {
    n = Math.max(n, 0);
    if (n == spheres.length) return;
    spheres = new double[n][4];
    colors = new Color[n][2];
  }

  public int getNumberOfElements() { return spheres.length; }

  /** Sphere i: centre, radius, outline and fill colours. */
  public void setElement(int i, double x, double y, double z, double radius, Color line, Color fill) {
    spheres[i] = new double[] { x, y, z, radius };
    colors[i] = new Color[] { line, fill };
  }

  @Override
  public void addPieces(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    for (int i = 0; i < spheres.length; i++) {
      double[] s = spheres[i];
      double[] p = panel.project(s[0], s[1], s[2]);
      double r = Math.abs(s[3]) * p[3];
      pieces.add(new DrawingPanel3D.Piece(p[2], new Ellipse2D.Double(p[0] - r, p[1] - r, 2 * r, 2 * r),
          colors[i][1], colors[i][0], 1));
    }
  }
}
