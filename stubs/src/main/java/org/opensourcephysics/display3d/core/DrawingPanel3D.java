// Stand-in for the Open Source Physics library's 3D drawing panel, written from how this project calls it.
package org.opensourcephysics.display3d.core;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that shows a box of world space through a camera (azimuth and altitude around a focus,
 * perspective from the distance to the screen). The projection fits the box in the panel; the
 * pieces of all drawables are painted far ones first.
 */
public class DrawingPanel3D extends JPanel {
  /** Something drawn in the panel: it adds its pieces, each at its depth. */
  public interface Drawable3D {
    void addPieces(DrawingPanel3D panel, List<Piece> pieces);
  }

  /** A shape in pixels at a depth (larger is nearer the viewer), filled and/or outlined. */
  public static final class Piece {
    final double depth;
    final Shape shape;
    final Color fill, line;
    final float width;

    public Piece(double depth, Shape shape, Color fill, Color line, float width) {
      this.depth = depth;
      this.shape = shape;
      this.fill = fill;
      this.line = line;
      this.width = width;
    }
  }

  private final List<Drawable3D> drawables = new ArrayList<Drawable3D>();
  private final double[] box = { -1, 1, -1, 1, -1, 1 };
  private double azimuth, altitude, focusX, focusY, focusZ, rotation, distance;
  private boolean cube;
  private double scale = 1, centerX, centerY, midR, midW;

  public DrawingPanel3D() {
    setOpaque(true);
    setBackground(Color.WHITE);
  }

  public void addDrawable(Drawable3D drawable) {
    if (!drawables.contains(drawable)) drawables.add(drawable);
  }

  /** The box of world space shown. */
  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax, double zmin, double zmax) {
    double[] b = { xmin, xmax, ymin, ymax, zmin, zmax };
    System.arraycopy(b, 0, box, 0, 6);
  }

  /** Camera angles (radians), focus point, rotation around the line of sight and distance (0: no perspective). */
  public void setCamera(double azimuth, double altitude, double fx, double fy, double fz, double rotation, double distance) {
    this.azimuth = azimuth;
    this.altitude = altitude;
    focusX = fx;
    focusY = fy;
    focusZ = fz;
    this.rotation = rotation;
    this.distance = distance;
  }

  /** Whether the edges of the box are drawn. */
  public void setCubeDecoration(boolean cube) { this.cube = cube; }

  /** Camera coordinates of a world point: {right, up, depth, perspective factor}. */
  private double[] view(double x, double y, double z) {
    double ca = Math.cos(altitude), sa = Math.sin(altitude), cz = Math.cos(azimuth), sz = Math.sin(azimuth);
    double vx = x - focusX, vy = y - focusY, vz = z - focusZ;
    double depth = vx * ca * cz + vy * ca * sz + vz * sa;
    double r = -vx * sz + vy * cz;
    double w = -vx * sa * cz - vy * sa * sz + vz * ca;
    double f = distance > 0 ? distance / Math.max(distance - depth, 0.05 * distance) : 1;
    double cr = Math.cos(rotation), sr = Math.sin(rotation);
    return new double[] { (r * cr - w * sr) * f, (r * sr + w * cr) * f, depth, f };
  }

  /** Chooses scale and offset so that the projected box fills the panel. */
  private void fit() {
    double rMin = Double.MAX_VALUE, rMax = -Double.MAX_VALUE, wMin = Double.MAX_VALUE, wMax = -Double.MAX_VALUE;
    for (int c = 0; c < 8; c++) {
      double[] v = view(box[c & 1], box[2 + ((c >> 1) & 1)], box[4 + ((c >> 2) & 1)]);
      rMin = Math.min(rMin, v[0]);
      rMax = Math.max(rMax, v[0]);
      wMin = Math.min(wMin, v[1]);
      wMax = Math.max(wMax, v[1]);
    }
    int margin = 10;
    double sw = (getWidth() - 2 * margin) / Math.max(rMax - rMin, 1e-9);
    double sh = (getHeight() - 2 * margin) / Math.max(wMax - wMin, 1e-9);
    scale = Math.max(Math.min(sw, sh), 1e-9);
    centerX = getWidth() / 2.0;
    centerY = getHeight() / 2.0;
    midR = (rMin + rMax) / 2;
    midW = (wMin + wMax) / 2;
  }

  /** Projects a world point: {pixel x, pixel y, depth (larger is nearer), pixels per world unit there}. */
  public double[] project(double x, double y, double z) {
    double[] v = view(x, y, z);
    return new double[] { centerX + (v[0] - midR) * scale, centerY - (v[1] - midW) * scale, v[2], v[3] * scale };
  }

  /** A line piece between two world points. */
  public Piece segment(double[] a, double[] b, Color color, float width) {
    double[] p = project(a[0], a[1], a[2]), q = project(b[0], b[1], b[2]);
    return new Piece((p[2] + q[2]) / 2, new Line2D.Double(p[0], p[1], q[0], q[1]), null, color, width);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    fit();
    List<Piece> pieces = new ArrayList<Piece>();
    if (cube) {
      Color edge = getBackground().getRed() + getBackground().getGreen() + getBackground().getBlue() < 384
          ? Color.LIGHT_GRAY : Color.DARK_GRAY;
      for (int c = 0; c < 8; c++) {
        for (int axis = 0; axis < 3; axis++) {
          if ((c & (1 << axis)) != 0) continue;
          int d = c | (1 << axis);
          double[] a = { box[c & 1], box[2 + ((c >> 1) & 1)], box[4 + ((c >> 2) & 1)] };
          double[] b = { box[d & 1], box[2 + ((d >> 1) & 1)], box[4 + ((d >> 2) & 1)] };
          pieces.add(segment(a, b, edge, 1));
        }
      }
    }
    for (Drawable3D drawable : new ArrayList<Drawable3D>(drawables)) drawable.addPieces(this, pieces);
    pieces.sort(Comparator.comparingDouble(p -> p.depth));
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Piece p : pieces) {
      if (p.fill != null) {
        g2.setColor(p.fill);
        g2.fill(p.shape);
      }
      if (p.line != null) {
        g2.setColor(p.line);
        g2.setStroke(new BasicStroke(p.width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.draw(p.shape);
      }
    }
    g2.dispose();
  }
}
