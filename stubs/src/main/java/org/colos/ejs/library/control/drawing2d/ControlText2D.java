// Stand-in for the EJS runtime's 2D text element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementText;

/** A text (text, font) drawn at x, y in pixels, centred or by its elementposition. */
public class ControlText2D extends ControlElement2D {
  private static final Font FONT = new Font("Dialog", Font.PLAIN, 11);

  public ControlText2D() { this(false); }

  ControlText2D(boolean isSet) { super(ElementText::new, isSet); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    ((ElementText) e).text = getString("text", i, "");
    ((ElementText) e).font = getFont("font", FONT);
  }
}
