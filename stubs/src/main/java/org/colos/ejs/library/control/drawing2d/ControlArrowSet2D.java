// Stand-in for the EJS runtime's 2D arrow set element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

/** numberOfElements arrows. */
public class ControlArrowSet2D extends ControlArrow2D {
  public ControlArrowSet2D() { super(true); }
}
