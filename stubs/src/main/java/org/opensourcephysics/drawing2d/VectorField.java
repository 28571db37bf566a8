// Stand-in for the OSP library's 2D vector field, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Arrows of a fixed length (world units) on an nx by ny grid over minimumX..maximumX by
 * minimumY..maximumY, pointing along (xcomponent, ycomponent); grid point (i, j) is the centre of
 * cell (i, j). With a spectrum the arrows are coloured by magnitude between minimum and maximum.
 */
public class VectorField extends Element {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, length = 0.1;
  public double minimum = 0, maximum = 1;
  public boolean autoscale = true, spectrum;
  public double[][] xcomponent, ycomponent, magnitude;

  private int nx() { return xcomponent != null ? xcomponent.length : magnitude != null ? magnitude.length : 1; }

  private int ny() {
    double[][] a = xcomponent != null ? xcomponent : magnitude;
    return a != null && a.length > 0 ? a[0].length : 1;
  }

  /** The x coordinate of grid column i. */
  public double indexToX(int i) { return minimumX + (i + 0.5) * (maximumX - minimumX) / nx(); }

  /** The y coordinate of grid row j. */
  public double indexToY(int j) { return minimumY + (j + 0.5) * (maximumY - minimumY) / ny(); }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    double[][] xc = xcomponent, yc = ycomponent, mag = magnitude;
    if (!visible || xc == null || yc == null) return;
    double min = minimum, max = maximum;
    if (autoscale) {
      min = Double.MAX_VALUE;
      max = -Double.MAX_VALUE;
      for (int i = 0; i < xc.length; i++) {
        for (int j = 0; j < xc[i].length; j++) {
          double m = magnitudeAt(xc, yc, mag, i, j);
          if (Double.isFinite(m)) { min = Math.min(min, m); max = Math.max(max, m); }
        }
      }
    }
    for (int i = 0; i < Math.min(xc.length, yc.length); i++) {
      for (int j = 0; j < Math.min(xc[i].length, yc[i].length); j++) {
        double len = Math.hypot(xc[i][j], yc[i][j]);
        if (!(len > 0) || !Double.isFinite(len)) continue;
        double dx = 0.5 * length * xc[i][j] / len, dy = 0.5 * length * yc[i][j] / len;
        double cx = ox + indexToX(i), cy = oy + indexToY(j);
        Color c = spectrum ? spectrum(magnitudeAt(xc, yc, mag, i, j), min, max) : lineColor;
        arrow(g, panel.xToPix(cx - dx), panel.yToPix(cy - dy), panel.xToPix(cx + dx), panel.yToPix(cy + dy), lineWidth, c, c);
      }
    }
  }

  private static double magnitudeAt(double[][] xc, double[][] yc, double[][] mag, int i, int j) {
    if (mag != null && i < mag.length && j < mag[i].length) return mag[i][j];
    return Math.hypot(xc[i][j], yc[i][j]);
  }

  /** Blue for the minimum through green and yellow to red for the maximum (clamped). */
  public static Color spectrum(double value, double min, double max) {
    double t = max > min ? (value - min) / (max - min) : 1;
    t = Double.isNaN(t) ? 1 : Math.max(0, Math.min(1, t));
    return Color.getHSBColor((float) (0.7 * (1 - t)), 1f, 1f);
  }
}
