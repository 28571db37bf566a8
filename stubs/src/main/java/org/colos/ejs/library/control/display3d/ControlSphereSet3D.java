// Stand-in for the EJS runtime's 3D sphere set element, written from how this project calls it.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.Group;

/** Spheres in a 3D panel: numberOfElements; x, y, z, radius, lineColor, fillColor (arrays or shared values). */
public class ControlSphereSet3D extends ControlElement {
  private final Group group = new Group();

  @Override
  public Object getObject() { return group; }

  @Override
  public void update() {
    group.setNumberOfElements(getInt("numberOfElements", 1));
    for (int i = 0; i < group.getNumberOfElements(); i++) {
      group.setElement(i, getDouble("x", i, 0), getDouble("y", i, 0), getDouble("z", i, 0), getDouble("radius", i, 0.1),
          getColor("lineColor", i, Color.BLACK), getColor("fillColor", i, Color.BLUE));
    }
  }
}
