// Stand-in for the OSP library's 2D drawing panel, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Draws its elements, in the order they were added, over the world box minimumX..maximumX by
 * minimumY..maximumY (fitted to the trails' data with autoscale, with equal scales when square).
 * Elements whose position is enabled can be dragged: their position (or their group's, with
 * movesGroup) follows the mouse.
 */
public class DrawingPanel2D extends JComponent {
  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, square;
  public Color interiorBackground = Color.WHITE;
  public String title, titleX, titleY;
  /** The world box and the interior (in pixels) of the last layout. */
  protected double xmin, xmax, ymin, ymax;
  protected int left, top, width = 1, height = 1;
  private Element hit, dragged, moving;
  private int hitIndex, dragIndex;
  private double hitOX, hitOY, offsetX, offsetY;

  public DrawingPanel2D() {
    setPreferredSize(new Dimension(300, 300));
    setBackground(Color.WHITE);
    setOpaque(true);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { press(e); }

      @Override
      public void mouseDragged(MouseEvent e) { drag(e, false); }

      @Override
      public void mouseReleased(MouseEvent e) { drag(e, true); }

      @Override
      public void mouseMoved(MouseEvent e) {
        layoutWorld();
        setCursor(Cursor.getPredefinedCursor(find(elements, 0, 0, e.getX(), e.getY()) ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element e) { elements.add(e); }

  public List<Element> getElements() { return elements; }

  /** Margins around the interior, in pixels. */
  protected Insets getGutters() { return new Insets(title != null && !title.isEmpty() ? 22 : 0, 0, 0, 0); }

  /** Computes the world box and the interior for the current size and data. */
  public void layoutWorld() {
    Insets gut = getGutters();
    left = gut.left;
    top = gut.top;
    width = Math.max(1, getWidth() - gut.left - gut.right);
    height = Math.max(1, getHeight() - gut.top - gut.bottom);
    xmin = minimumX;
    xmax = maximumX;
    ymin = minimumY;
    ymax = maximumY;
    if (autoscaleX || autoscaleY) autoscale();
    if (!(xmax > xmin) || !Double.isFinite(xmax - xmin)) { xmin = Double.isFinite(xmin) ? xmin - 1 : -1; xmax = xmin + 2; }
    if (!(ymax > ymin) || !Double.isFinite(ymax - ymin)) { ymin = Double.isFinite(ymin) ? ymin - 1 : -1; ymax = ymin + 2; }
    if (square) {
      double scale = Math.max((xmax - xmin) / width, (ymax - ymin) / height);
      double cx = (xmin + xmax) / 2, cy = (ymin + ymax) / 2;
      xmin = cx - scale * width / 2;
      xmax = cx + scale * width / 2;
      ymin = cy - scale * height / 2;
      ymax = cy + scale * height / 2;
    }
  }

  private void autoscale() {
    double[] box = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    extent(elements, 0, 0, box);
    if (autoscaleX && box[0] <= box[1]) { xmin = box[0]; xmax = box[1]; widen(true); }
    if (autoscaleY && box[2] <= box[3]) { ymin = box[2]; ymax = box[3]; widen(false); }
  }

  private void widen(boolean isX) {
    double lo = isX ? xmin : ymin, hi = isX ? xmax : ymax;
    double pad = hi > lo ? 0.05 * (hi - lo) : Math.max(1, Math.abs(lo) * 0.1);
    if (isX) { xmin = lo - pad; xmax = hi + pad; } else { ymin = lo - pad; ymax = hi + pad; }
  }

  private static void extent(List<Element> list, double ox, double oy, double[] box) {
    for (Element e : list) {
      if (e instanceof Group) extent(((Group) e).children, ox + e.x, oy + e.y, box);
      if (!(e instanceof ElementTrail)) continue;
      for (double[] p : ((ElementTrail) e).getPoints()) {
        if (!Double.isFinite(p[0]) || !Double.isFinite(p[1])) continue;
        box[0] = Math.min(box[0], ox + p[0]);
        box[1] = Math.max(box[1], ox + p[0]);
        box[2] = Math.min(box[2], oy + p[1]);
        box[3] = Math.max(box[3], oy + p[1]);
      }
    }
  }

  public double xToPix(double x) { return left + (x - xmin) / (xmax - xmin) * width; }

  public double yToPix(double y) { return top + (ymax - y) / (ymax - ymin) * height; }

  public double pixToX(double px) { return xmin + (px - left) / width * (xmax - xmin); }

  public double pixToY(double py) { return ymax - (py - top) / height * (ymax - ymin); }

  @Override
  protected void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    layoutWorld();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(interiorBackground != null ? interiorBackground : getBackground());
    g.fillRect(left, top, width, height);
    Shape clip = g.getClip();
    g.clipRect(left, top, width, height);
    for (Element e : elements) e.draw(g, this, 0, 0);
    g.setClip(clip);
    drawDecorations(g);
    g.dispose();
  }

  /** Draws the title (a plotting panel adds its axes). */
  protected void drawDecorations(Graphics2D g) {
    if (title == null || title.isEmpty()) return;
    g.setFont(getFont());
    g.setColor(Color.BLACK);
    int w = g.getFontMetrics().stringWidth(title);
    g.drawString(title, left + (width - w) / 2, Math.max(g.getFontMetrics().getAscent() + 3, top - 6));
  }

  // --- dragging ---

  /** Finds the topmost draggable element at pixel (px, py), into hit / hitIndex. */
  private boolean find(List<Element> list, double ox, double oy, int px, int py) {
    for (int k = list.size() - 1; k >= 0; k--) {
      Element e = list.get(k);
      if (e instanceof Group) {
        if (e.visible && find(((Group) e).children, ox + e.x, oy + e.y, px, py)) return true;
        continue;
      }
      int i = e.hitIndex(this, ox, oy, px, py);
      if (i >= 0) {
        hit = e;
        hitIndex = i;
        hitOX = ox;
        hitOY = oy;
        return true;
      }
    }
    return false;
  }

  private void press(MouseEvent e) {
    dragged = null;
    if (!SwingUtilities.isLeftMouseButton(e) || e.isPopupTrigger()) return;
    layoutWorld();
    if (!find(elements, 0, 0, e.getX(), e.getY())) return;
    dragged = hit;
    dragIndex = hitIndex;
    Element point = hit instanceof Set ? ((Set) hit).elementAt(hitIndex) : hit;
    moving = point.movesGroup && point.group != null ? point.group : point;
    offsetX = hitOX + point.x - moving.x; // the element's position follows the mouse
    offsetY = hitOY + point.y - moving.y;
  }

  private void drag(MouseEvent e, boolean released) {
    if (dragged == null) return;
    Element target = dragged;
    if (released) {
      dragged = null;
    } else {
      moving.x = pixToX(e.getX()) - offsetX;
      moving.y = pixToY(e.getY()) - offsetY;
    }
    if (target.listener != null) target.listener.moved(dragIndex, moving.x, moving.y, released);
    repaint();
  }
}
