// Stand-in for the EJS runtime's 2D segment set element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

/** numberOfElements segments. */
public class ControlSegmentSet2D extends ControlSegment2D {
  public ControlSegmentSet2D() { super(true); }
}
