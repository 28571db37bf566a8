// Stand-in for the OSP library's 2D shape, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/** An ellipse, rectangle or round rectangle of sizeX by sizeY world units. */
public class ElementShape extends Element {
  public static final int ELLIPSE = 0, RECTANGLE = 1, ROUND_RECTANGLE = 2;
  public int style = ELLIPSE;

  /** Sets the style from its name (ELLIPSE, RECTANGLE, ROUND_RECTANGLE). */
  public void setStyle(String name) {
    String s = name.toUpperCase();
    style = s.startsWith("ROUND") ? ROUND_RECTANGLE : s.startsWith("RECT") ? RECTANGLE : ELLIPSE;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible) return;
    Rectangle2D r = pixelBox(panel, ox, oy);
    double arc = Math.min(r.getWidth(), r.getHeight()) / 2;
    Shape s = style == RECTANGLE ? r : style == ROUND_RECTANGLE
        ? new RoundRectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight(), arc, arc)
        : new Ellipse2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(s);
    }
    if (lineColor != null && lineWidth > 0) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(s);
    }
  }
}
