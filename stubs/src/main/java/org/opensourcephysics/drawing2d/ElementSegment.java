// Stand-in for the OSP library's 2D segment, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** A line segment spanning (sizeX, sizeY) world units; by default it starts at (x, y). */
public class ElementSegment extends Element {
  public ElementSegment() { anchorX = anchorY = 0; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible || lineColor == null) return;
    double x0 = ox + x - anchorX * sizeX, y0 = oy + y - anchorY * sizeY;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x0 + sizeX), panel.yToPix(y0 + sizeY)));
  }
}
