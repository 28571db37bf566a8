// Stand-in for the EJS runtime's 3D vector field element, written from how this project calls it.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.VectorField;

/**
 * Arrows in a 3D panel: xcomponent, ycomponent, zcomponent, magnitude (double[n][n][n]) over the box
 * minimumX..maximumZ; length, lineWidth, autoscale, minimum, maximum, levels, invisibleLevel, visible.
 */
public class ControlVectorField3DSimple extends ControlElement {
  private final VectorField field = new VectorField();

  @Override
  public Object getObject() { return field; }

  private double[][][] grid(String property) {
    Object v = value(property);
    return v instanceof double[][][] ? (double[][][]) v : null;
  }

  @Override
  public void update() {
    field.setData(grid("xcomponent"), grid("ycomponent"), grid("zcomponent"), grid("magnitude"));
    field.setMinMax(getDouble("minimumX", -1), getDouble("maximumX", 1), getDouble("minimumY", -1),
        getDouble("maximumY", 1), getDouble("minimumZ", -1), getDouble("maximumZ", 1));
    field.setArrows(getDouble("length", 1), (float) getDouble("lineWidth", 1));
    field.setScale(getBoolean("autoscale", false), getDouble("minimum", 0), getDouble("maximum", 1),
        getInt("levels", 10), getInt("invisibleLevel", 0));
    field.setVisible(getBoolean("visible", true));
  }
}
