// Stand-in for the EJS runtime's 2D shape element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

/** A shape: style ELLIPSE (default), RECTANGLE or ROUND_RECTANGLE, centred on x, y. */
public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { this(false); }

  ControlShape2D(boolean isSet) { super(ElementShape::new, isSet); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    ((ElementShape) e).setStyle(getString("style", i, "ELLIPSE"));
  }
}
