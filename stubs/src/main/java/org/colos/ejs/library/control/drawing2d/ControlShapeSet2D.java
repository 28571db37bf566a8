// Stand-in for the EJS runtime's 2D shape set element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

/** numberOfElements shapes. */
public class ControlShapeSet2D extends ControlShape2D {
  public ControlShapeSet2D() { super(true); }
}
