// Stand-in for the EJS runtime's 2D trail element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementTrail;

/** A trail: adds (inputX, inputY) at every view update; maximumPoints, norepeat, xLabel, yLabel. */
public class ControlTrail2D extends ControlElement2D {
  public ControlTrail2D() { super(ElementTrail::new, false); }

  @Override
  protected void apply(Element e, int i) {
    super.apply(e, i);
    ElementTrail t = (ElementTrail) e;
    t.maximumPoints = getInt("maximumPoints", 0);
    t.norepeat = getBoolean("norepeat", false);
    t.xLabel = getString("xLabel", "x");
    t.yLabel = getString("yLabel", "y");
  }

  @Override
  public void update() {
    super.update();
    if (has("inputX") && has("inputY")) ((ElementTrail) element).addPoint(getDouble("inputX", 0), getDouble("inputY", 0));
  }

  @Override
  public void reset() {
    super.reset();
    clearData();
  }

  @Override
  public void clearData() { ((ElementTrail) element).clear(); }
}
