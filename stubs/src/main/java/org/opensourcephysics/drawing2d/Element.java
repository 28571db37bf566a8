// Stand-in for the OSP library's 2D drawable, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Something drawn in a DrawingPanel2D: a position (x, y) and a size (sizeX, sizeY) in world units,
 * the position being the anchor point of the element's box (its centre, its north side, ...).
 */
public abstract class Element {
  /** Told when the user drags the element: member index within a set, new position, release. */
  public interface Listener {
    void moved(int index, double x, double y, boolean released);
  }

  public double x, y, sizeX = 0.1, sizeY = 0.1;
  /** Where (x, y) lies in the element's box: 0 left/bottom, 0.5 centre, 1 right/top. */
  public double anchorX = 0.5, anchorY = 0.5;
  public boolean visible = true, enabledPosition, movesGroup;
  public int sensitivity = 5;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1;
  public Listener listener;
  Group group;

  /** Draws the element, offset by (ox, oy) world units (the position of its groups). */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy);

  /** Sets the anchor from a name such as CENTERED, NORTH, SOUTH_WEST. */
  public void setElementPosition(String name) {
    String s = name.toUpperCase();
    anchorY = s.contains("NORTH") ? 1 : s.contains("SOUTH") ? 0 : 0.5;
    anchorX = s.contains("EAST") ? 1 : s.contains("WEST") ? 0 : 0.5;
  }

  /** The element's box in pixels. */
  protected Rectangle2D pixelBox(DrawingPanel2D p, double ox, double oy) {
    double x0 = ox + x - anchorX * sizeX, y0 = oy + y - anchorY * sizeY;
    double px0 = p.xToPix(x0), px1 = p.xToPix(x0 + sizeX), py0 = p.yToPix(y0), py1 = p.yToPix(y0 + sizeY);
    return new Rectangle2D.Double(Math.min(px0, px1), Math.min(py0, py1), Math.abs(px1 - px0), Math.abs(py1 - py0));
  }

  /** 0 when the element can be dragged from pixel (px, py), within sensitivity pixels of its box; else -1. */
  int hitIndex(DrawingPanel2D p, double ox, double oy, int px, int py) {
    if (!visible || !enabledPosition) return -1;
    Rectangle2D r = pixelBox(p, ox, oy);
    double dx = Math.max(0, Math.max(r.getMinX() - px, px - r.getMaxX()));
    double dy = Math.max(0, Math.max(r.getMinY() - py, py - r.getMaxY()));
    return Math.hypot(dx, dy) <= sensitivity ? 0 : -1;
  }

  /** Draws an arrow between two pixel points, with a head scaled to the line width. */
  protected static void arrow(Graphics2D g, double x0, double y0, double x1, double y1, float width, Color line, Color fill) {
    double len = Math.hypot(x1 - x0, y1 - y0);
    if (len < 0.5 || line == null) return;
    double head = Math.min(0.4 * len, 5 + 3 * width), ux = (x1 - x0) / len, uy = (y1 - y0) / len;
    double bx = x1 - head * ux, by = y1 - head * uy, w = 0.45 * head;
    g.setColor(line);
    g.setStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
    g.draw(new Line2D.Double(x0, y0, bx, by));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(bx - w * uy, by + w * ux);
    tip.lineTo(bx + w * uy, by - w * ux);
    tip.closePath();
    g.setColor(fill != null ? fill : line);
    g.fill(tip);
    g.setColor(line);
    g.setStroke(new BasicStroke(1));
    g.draw(tip);
  }
}
