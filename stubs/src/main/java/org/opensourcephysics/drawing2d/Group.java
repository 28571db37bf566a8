// Stand-in for the OSP library's 2D group, written from how this project calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Elements drawn together, offset by the group's (x, y) and hidden with it. */
public class Group extends Element {
  final List<Element> children = new CopyOnWriteArrayList<Element>();

  public Group() { sizeX = sizeY = 0; }

  public void addElement(Element e) {
    children.add(e);
    e.group = this;
  }

  public List<Element> getElements() { return children; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel, double ox, double oy) {
    if (!visible) return;
    for (Element e : children) e.draw(g, panel, ox + x, oy + y);
  }
}
