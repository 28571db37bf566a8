// Stand-in for the EJS runtime's 3D circle element, written from how this project calls it.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.ElementCircle;

/** A disc in a 3D panel: x, y, z, sizeX, sizeY, lineColor, fillColor. */
public class ControlElement3DCircle extends ControlElement {
  private final ElementCircle circle = new ElementCircle();

  @Override
  public Object getObject() { return circle; }

  @Override
  public void update() {
    circle.setXYZ(getDouble("x", 0), getDouble("y", 0), getDouble("z", 0));
    circle.setSizeXY(getDouble("sizeX", 0.1), getDouble("sizeY", 0.1));
    circle.setColors(getColor("lineColor", Color.BLACK), getColor("fillColor", Color.BLUE));
  }
}
