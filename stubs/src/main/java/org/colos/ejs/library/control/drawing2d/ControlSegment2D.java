// Stand-in for the EJS runtime's 2D segment element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

/** A segment from x, y to x + sizeX, y + sizeY. */
public class ControlSegment2D extends ControlElement2D {
  public ControlSegment2D() { this(false); }

  ControlSegment2D(boolean isSet) { super(ElementSegment::new, isSet); }
}
