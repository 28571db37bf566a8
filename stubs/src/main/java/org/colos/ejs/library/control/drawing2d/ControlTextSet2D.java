// Stand-in for the EJS runtime's 2D text set element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

/** numberOfElements texts. */
public class ControlTextSet2D extends ControlText2D {
  public ControlTextSet2D() { super(true); }
}
