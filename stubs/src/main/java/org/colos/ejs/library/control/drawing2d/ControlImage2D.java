// Stand-in for the EJS runtime's 2D image element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementImage;

/** An image (imageFile, found through the resource search paths), sizeX by sizeY or trueSize. */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(ElementImage::new, false); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    ((ElementImage) e).trueSize = getBoolean("trueSize", false);
    ((ElementImage) e).setImageFile(getString("imageFile", null));
  }
}
