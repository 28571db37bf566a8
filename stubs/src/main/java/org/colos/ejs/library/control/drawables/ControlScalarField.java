// Stand-in for the EJS runtime's scalar field element, written from how this project calls it.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.drawing2d.Element;

/** A scalar field z (double[][]) over its bounds, drawn as colour cells; minimumZ, maximumZ, levels, ceilingcolor. */
public class ControlScalarField extends ControlElement2D {
  public ControlScalarField() { super(Plot2DWrapper::new, false); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    Plot2DWrapper p = (Plot2DWrapper) e;
    Object z = value("z");
    p.z = z instanceof double[][] ? (double[][]) z : null;
    p.minimumX = getDouble("minimumX", -1);
    p.maximumX = getDouble("maximumX", 1);
    p.minimumY = getDouble("minimumY", -1);
    p.maximumY = getDouble("maximumY", 1);
    p.minimumZ = getDouble("minimumZ", 0);
    p.maximumZ = getDouble("maximumZ", 1);
    p.autoscaleZ = getBoolean("autoscaleZ", true);
    p.levels = getInt("levels", 10);
    p.ceilingColor = getColor("ceilingcolor", (Color) null);
  }
}
