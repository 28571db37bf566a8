// Stand-in for the OSP library's 2D set of elements, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** A number of elements of one kind, each with its own position and style. */
public class Set extends Element {
  private final Supplier<? extends Element> factory;
  private volatile List<Element> members = new ArrayList<Element>();

  public Set(Supplier<? extends Element> factory) { this.factory = factory; }

  /** Adds or removes members so that there are n. */
  public void setNumberOfElements(int n) {
    if (n == members.size()) return;
    List<Element> list = new ArrayList<Element>(members.subList(0, Math.min(n, members.size())));
    while (list.size() < n) list.add(factory.get());
    members = list;
  }

  public int getNumberOfElements() { return members.size(); }

  public Element elementAt(int i) { return members.get(i); }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible) return;
    for (Element e : members) e.draw(g, panel, ox, oy);
  }

  @Override
  int hitIndex(DrawingPanel2D p, double ox, double oy, int px, int py) {
    if (!visible) return -1;
    List<Element> list = members;
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i).hitIndex(p, ox, oy, px, py) >= 0) return i;
    }
    return -1;
  }
}
