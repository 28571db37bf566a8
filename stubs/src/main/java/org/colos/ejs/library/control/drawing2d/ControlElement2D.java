// Stand-in for the EJS runtime's 2D drawable element, written from how this project calls it.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.util.function.Supplier;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.Set;

/**
 * Base of the 2D drawables: a single element, or a set of numberOfElements elements whose
 * properties are per-element arrays or one shared value. Common properties: x, y, sizeX, sizeY,
 * visible, lineColor, fillColor, lineWidth, elementposition, enabledPosition, movesGroup,
 * sensitivity, dragAction, releaseAction.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;
  private final boolean isSet;
  /** The fill colour when none is given; null: the line colour. */
  protected Color defaultFill = Color.BLUE;

  protected ControlElement2D(Supplier<? extends Element> factory, boolean isSet) {
    this.isSet = isSet;
    element = isSet ? new Set(factory) : factory.get();
    element.listener = this::moved;
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void addChild(ControlElement child) {
    if (element instanceof Group && child.getObject() instanceof Element) {
      ((Group) element).addElement((Element) child.getObject());
    }
  }

  @Override
  protected void propertyChanged(String property) { refresh(); }

  @Override
  public void update() { refresh(); }

  /** Copies the properties into the drawn element(s). */
  protected void refresh() {
    if (!isSet) {
      apply(element, 0);
      return;
    }
    Set set = (Set) element;
    Object x = value("x");
    int n = has("numberOfElements") ? getInt("numberOfElements", 1)
        : x != null && x.getClass().isArray() ? java.lang.reflect.Array.getLength(x) : 1;
    set.setNumberOfElements(Math.max(0, n));
    set.visible = getBoolean("visible", true);
    for (int i = 0; i < set.getNumberOfElements(); i++) apply(set.elementAt(i), i);
  }

  /** Applies the properties of element i (0 for a single element). */
  protected void apply(Element e, int i) {
    e.x = getDouble("x", i, 0);
    e.y = getDouble("y", i, 0);
    e.sizeX = getDouble("sizeX", i, 0.1);
    e.sizeY = getDouble("sizeY", i, 0.1);
    e.visible = getBoolean("visible", true);
    e.lineColor = getColor("lineColor", i, Color.BLACK);
    e.fillColor = getColor("fillColor", i, defaultFill == null ? e.lineColor : defaultFill);
    e.lineWidth = (float) getDouble("lineWidth", i, 1);
    if (has("elementposition")) e.setElementPosition(getString("elementposition", "CENTERED"));
    e.enabledPosition = getBoolean("enabledPosition", false);
    e.movesGroup = getBoolean("movesGroup", false);
    e.sensitivity = getInt("sensitivity", 5);
  }

  /** The user dragged element index to (x, y) (of its group, with movesGroup) or released it. */
  private void moved(int index, double x, double y, boolean released) {
    if (released) {
      fire("releaseAction");
      return;
    }
    if (getBoolean("movesGroup", false) && parentElement instanceof ControlElement2D) {
      ((ControlElement2D) parentElement).write(0, x, y);
    } else {
      write(index, x, y);
    }
    fire("dragAction");
  }

  /** Writes a new position into the variables bound to x and y (element index of an array). */
  void write(int index, double x, double y) {
    changed("x", replace(value("x"), index, x));
    changed("y", replace(value("y"), index, y));
  }

  private static Object replace(Object old, int index, double v) {
    if (!(old instanceof double[])) return v;
    double[] a = ((double[]) old).clone();
    if (index < a.length) a[index] = v;
    return a;
  }
}
