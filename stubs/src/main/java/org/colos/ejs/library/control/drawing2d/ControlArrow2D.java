// Stand-in for the EJS runtime's 2D arrow element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementArrow;

/** An arrow from x, y by (sizeX * scalex, sizeY * scaley), or centred there (elementposition CENTERED). */
public class ControlArrow2D extends ControlElement2D {
  public ControlArrow2D() { this(false); }

  ControlArrow2D(boolean isSet) {
    super(ElementArrow::new, isSet);
    defaultFill = null;
  }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    e.sizeX *= getDouble("scalex", i, 1);
    e.sizeY *= getDouble("scaley", i, 1);
    if (!getBoolean("drawingFill", true)) e.fillColor = e.lineColor;
  }
}
