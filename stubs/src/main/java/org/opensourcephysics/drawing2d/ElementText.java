// Stand-in for the OSP library's 2D text, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.Graphics2D;

/** A text whose capitals' box is placed at (x, y) by its anchor (centred by default), in a pixel-sized font. */
public class ElementText extends Element {
  public String text = "";
  public Font font = new Font("Dialog", Font.PLAIN, 11);

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    String s = text == null ? "" : text.trim(); // placed by its visible characters
    if (!visible || s.isEmpty()) return;
    g.setFont(font);
    double w = g.getFontMetrics().stringWidth(s), h = 0.72 * font.getSize2D(); // the capitals' height
    double left = panel.xToPix(ox + x) - anchorX * w, top = panel.yToPix(oy + y) - (1 - anchorY) * h;
    g.setColor(lineColor);
    g.drawString(s, (float) left, (float) (top + h));
  }
}
