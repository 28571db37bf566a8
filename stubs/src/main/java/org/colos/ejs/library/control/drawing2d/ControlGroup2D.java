// Stand-in for the EJS runtime's 2D group element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Group;

/** A group: x, y offset its children and visible hides them. */
public class ControlGroup2D extends ControlElement2D {
  public ControlGroup2D() { super(Group::new, false); }
}
