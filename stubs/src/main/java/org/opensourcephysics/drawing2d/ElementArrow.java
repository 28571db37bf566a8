// Stand-in for the OSP library's 2D arrow, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** An arrow spanning (sizeX, sizeY) world units; by default its tail is at (x, y). */
public class ElementArrow extends Element {
  public ElementArrow() { anchorX = anchorY = 0; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible) return;
    double x0 = ox + x - anchorX * sizeX, y0 = oy + y - anchorY * sizeY;
    arrow(g, panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x0 + sizeX), panel.yToPix(y0 + sizeY),
        lineWidth, lineColor, fillColor);
  }
}
