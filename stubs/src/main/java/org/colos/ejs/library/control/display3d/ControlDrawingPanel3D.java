// Stand-in for the EJS runtime's 3D drawing panel element, written from how this project calls it.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;

/**
 * A 3D drawing panel: box minimumX..maximumZ, camera properties, background, decorationType
 * (CUBE draws the box). The box and camera are re-read and the panel repainted at every update.
 */
public class ControlDrawingPanel3D extends ControlSwingElement {
  public ControlDrawingPanel3D() { super(new DrawingPanel3D()); }

  private DrawingPanel3D panel() { return (DrawingPanel3D) component; }

  @Override
  public boolean isDrawingPanel() { return true; }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof DrawingPanel3D.Drawable3D) {
      panel().addDrawable((DrawingPanel3D.Drawable3D) child.getObject());
      panel().repaint();
    } else {
      super.addChild(child);
    }
  }

  @Override
  protected void refresh() {
    super.refresh();
    DrawingPanel3D p = panel();
    p.setPreferredMinMax(getDouble("minimumX", -1), getDouble("maximumX", 1), getDouble("minimumY", -1),
        getDouble("maximumY", 1), getDouble("minimumZ", -1), getDouble("maximumZ", 1));
    p.setCamera(getDouble("cameraAzimuth", 0), getDouble("cameraAltitude", 0), getDouble("cameraFocusX", 0),
        getDouble("cameraFocusY", 0), getDouble("cameraFocusZ", 0), getDouble("cameraRotation", 0),
        getDouble("cameraDistanceToScreen", 0));
    p.setCubeDecoration("CUBE".equalsIgnoreCase(getString("decorationType", "")));
    p.repaint();
  }
}
