// Stand-in for the OSP library's 2D plotting panel, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.util.Locale;

/** A drawing panel with a frame, axes with tick labels (majorTicksX/Y) and axis titles. */
public class PlottingPanel2D extends DrawingPanel2D {
  public boolean majorTicksX = true, majorTicksY = true;

  @Override
  protected Insets getGutters() {
    int h = getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12)).getHeight();
    return new Insets(has(title) ? h + 12 : 8, (majorTicksY ? 44 : 8) + (has(titleY) ? h + 4 : 0),
        (majorTicksX ? h + 8 : 8) + (has(titleX) ? h + 4 : 0), 12);
  }

  private static boolean has(String s) { return s != null && !s.isEmpty(); }

  @Override
  protected void drawDecorations(Graphics2D g) {
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    g.setColor(Color.GRAY);
    g.drawRect(left, top, width, height);
    g.setColor(Color.BLACK);
    if (majorTicksX) {
      double step = tickStep(xmax - xmin);
      for (double v = Math.ceil(xmin / step) * step; v <= xmax + 1e-9 * step; v += step) {
        int px = (int) Math.round(xToPix(v));
        g.drawLine(px, top + height, px, top + height - 5);
        String s = label(v, step);
        g.drawString(s, px - fm.stringWidth(s) / 2, top + height + fm.getAscent() + 3);
      }
    }
    if (majorTicksY) {
      double step = tickStep(ymax - ymin);
      for (double v = Math.ceil(ymin / step) * step; v <= ymax + 1e-9 * step; v += step) {
        int py = (int) Math.round(yToPix(v));
        g.drawLine(left, py, left + 5, py);
        String s = label(v, step);
        g.drawString(s, left - fm.stringWidth(s) - 4, py + fm.getAscent() / 2 - 1);
      }
    }
    if (has(title)) g.drawString(title, left + (width - fm.stringWidth(title)) / 2, fm.getAscent() + 4);
    if (has(titleX)) g.drawString(titleX, left + (width - fm.stringWidth(titleX)) / 2, getHeight() - fm.getDescent() - 2);
    if (has(titleY)) {
      AffineTransform t = g.getTransform();
      g.rotate(-Math.PI / 2);
      g.drawString(titleY, -(top + (height + fm.stringWidth(titleY)) / 2), fm.getAscent() + 2);
      g.setTransform(t);
    }
  }

  /** A step of 1, 2 or 5 times a power of ten giving about six ticks. */
  static double tickStep(double range) {
    double raw = range / 6, mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
    double step = (n < 1.5 ? 1 : n < 3 ? 2 : n < 7 ? 5 : 10) * mag;
    return step > range * 1e-6 ? step : range; // never a runaway number of ticks
  }

  static String label(double v, double step) {
    int decimals = Math.max(0, (int) -Math.floor(Math.log10(step) + 1e-9));
    String s = String.format(Locale.US, "%." + decimals + "f", Math.abs(v) < step * 1e-9 ? 0 : v);
    return s;
  }
}
