// Stand-in for the Open Source Physics library's 3D circle, written from how this project calls it.
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.util.List;

/** A disc of a given world size that faces the viewer, centred at a point. */
public class ElementCircle implements DrawingPanel3D.Drawable3D {
  private double x, y, z, sizeX = 1, sizeY = 1;
  private Color line = Color.BLACK, fill = Color.BLUE;

  public void setXYZ(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void setSizeXY(double sizeX, double sizeY) {
    this.sizeX = sizeX;
    this.sizeY = sizeY;
  }

  public void setColors(Color line, Color fill) {
    this.line = line;
    this.fill = fill;
  }

  @Override
  public void addPieces(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    double[] p = panel.project(x, y, z);
    double w = Math.abs(sizeX) * p[3], h = Math.abs(sizeY) * p[3];
    pieces.add(new DrawingPanel3D.Piece(p[2], new Ellipse2D.Double(p[0] - w / 2, p[1] - h / 2, w, h), fill, line, 1));
  }
}
