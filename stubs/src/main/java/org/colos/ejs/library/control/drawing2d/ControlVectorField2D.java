// Stand-in for the EJS runtime's 2D vector field element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * A vector field: xcomponent, ycomponent, magnitude (double[nx][ny]) over minimumX..maximumX by
 * minimumY..maximumY; arrows of the given length; colormode SPECTRUM colours the magnitude
 * between minimum and maximum unless autoscale.
 */
public class ControlVectorField2D extends ControlElement2D {
  public ControlVectorField2D() { super(VectorField::new, false); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    VectorField f = (VectorField) e;
    f.minimumX = getDouble("minimumX", -1);
    f.maximumX = getDouble("maximumX", 1);
    f.minimumY = getDouble("minimumY", -1);
    f.maximumY = getDouble("maximumY", 1);
    f.xcomponent = grid("xcomponent");
    f.ycomponent = grid("ycomponent");
    f.magnitude = grid("magnitude");
    f.length = getDouble("length", 0.1);
    f.minimum = getDouble("minimum", 0);
    f.maximum = getDouble("maximum", 1);
    f.autoscale = getBoolean("autoscale", true);
    f.spectrum = "SPECTRUM".equalsIgnoreCase(getString("colormode", ""));
  }

  private double[][] grid(String property) {
    Object v = value(property);
    return v instanceof double[][] ? (double[][]) v : null;
  }
}
