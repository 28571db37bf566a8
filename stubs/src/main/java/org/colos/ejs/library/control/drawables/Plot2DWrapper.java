// Stand-in for the EJS runtime's 2D plot wrapper, written from how this project calls it.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A scalar field z[nx][ny] drawn as coloured cells over minimumX..maximumX by minimumY..maximumY:
 * white at zero, shading (by the square root) to blue at minimumZ and to red at maximumZ in `levels`
 * steps; values above
 * maximumZ take the ceiling colour.
 */
public class Plot2DWrapper extends Element {
  public double[][] z;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, minimumZ = 0, maximumZ = 1;
  public boolean autoscaleZ = true;
  public int levels = 10;
  public Color ceilingColor;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    double[][] data = z;
    if (!visible || data == null || data.length == 0) return;
    double lo = minimumZ, hi = maximumZ;
    if (autoscaleZ) {
      lo = Double.MAX_VALUE;
      hi = -Double.MAX_VALUE;
      for (double[] col : data) for (double v : col) if (Double.isFinite(v)) { lo = Math.min(lo, v); hi = Math.max(hi, v); }
    }
    double dx = (maximumX - minimumX) / data.length;
    for (int i = 0; i < data.length; i++) {
      double dy = (maximumY - minimumY) / data[i].length;
      for (int j = 0; j < data[i].length; j++) {
        double x0 = panel.xToPix(ox + minimumX + i * dx), x1 = panel.xToPix(ox + minimumX + (i + 1) * dx);
        double y0 = panel.yToPix(oy + minimumY + (j + 1) * dy), y1 = panel.yToPix(oy + minimumY + j * dy);
        g.setColor(color(data[i][j], lo, hi));
        g.fill(new Rectangle2D.Double(Math.floor(x0), Math.floor(y0), Math.ceil(x1 - x0) + 1, Math.ceil(y1 - y0) + 1));
      }
    }
  }

  private Color color(double v, double lo, double hi) {
    if (v > hi && ceilingColor != null) return ceilingColor;
    double t = v >= 0 ? (hi > 0 ? Math.min(1, v / hi) : 1) : (lo < 0 ? Math.min(1, v / lo) : 1);
    int n = Math.max(1, levels);
    t = Double.isNaN(t) ? 0 : Math.ceil(Math.sqrt(t) * n) / n;
    int c = (int) Math.round(255 * (1 - t));
    return v >= 0 ? new Color(255, c, c) : new Color(c, c, 255);
  }
}
