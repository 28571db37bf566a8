// Stand-in for the EJS runtime's 3D trail element, written from how this project calls it.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.MultiTrail;

/** A trail in a 3D panel: a point (inputX, inputY, inputZ) is added at every update; lineColor, lineWidth. */
public class ControlElement3DTrail extends ControlElement {
  private final MultiTrail trail = new MultiTrail();

  @Override
  public Object getObject() { return trail; }

  @Override
  public void update() {
    trail.setLine(getColor("lineColor", Color.BLACK), (float) getDouble("lineWidth", 1));
    if (has("inputX") && has("inputY") && has("inputZ")) {
      trail.addPoint(getDouble("inputX", 0), getDouble("inputY", 0), getDouble("inputZ", 0));
    }
  }

  @Override
  public void reset() {
    super.reset();
    trail.clear();
  }

  @Override
  public void clearData() { trail.clear(); }
}
