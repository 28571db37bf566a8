// Stand-in for the OSP library's 2D image, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

/** An image file drawn over sizeX by sizeY world units, or at its own pixel size (trueSize). */
public class ElementImage extends Element {
  public boolean trueSize;
  private String imageFile;
  private Image image;

  /** Loads the image through the resource search paths (once per path). */
  public void setImageFile(String path) {
    if (path == null || path.equals(imageFile)) return;
    imageFile = path;
    URL url = ResourceLoader.getResource(path);
    image = url == null ? null : new ImageIcon(url).getImage();
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible || image == null) return;
    Rectangle2D r = pixelBox(panel, ox, oy);
    if (trueSize) {
      int w = image.getWidth(null), h = image.getHeight(null);
      double px = panel.xToPix(ox + x) - anchorX * w, py = panel.yToPix(oy + y) - (1 - anchorY) * h;
      g.drawImage(image, (int) Math.round(px), (int) Math.round(py), null);
    } else {
      g.drawImage(image, (int) Math.round(r.getX()), (int) Math.round(r.getY()),
          (int) Math.round(r.getWidth()), (int) Math.round(r.getHeight()), null);
    }
  }
}
