// Stand-in for the EJS runtime's Swing element base, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element shown by a Swing component: position (in a border layout), size ("w,h", 0 leaves a
 * side free), tooltip, enabled, visible, font, foreground, background; a container adds its
 * children's components.
 */
public abstract class ControlSwingElement extends ControlElement {
  protected final JComponent component;

  protected ControlSwingElement(JComponent component) { this.component = component; }

  @Override
  public Object getObject() { return component; }

  /** The container that children are added to. */
  protected Container getContainer() { return component; }

  @Override
  protected void addChild(ControlElement child) {
    if (!(child.getObject() instanceof Component)) return;
    Container container = getContainer();
    Component c = (Component) child.getObject();
    if (container.getLayout() instanceof BorderLayout) {
      container.add(c, borderConstraint(child.getString("position", "center")));
    } else {
      container.add(c);
    }
    container.revalidate();
  }

  /** Layouts: border, BORDER:h,v, FLOW:align,h,v, GRID:rows,cols,h,v, HBOX, VBOX. */
  static LayoutManager layoutFor(String spec, Container target) {
    String[] p = spec.split("[:,]");
    int n = p.length;
    switch (p[0].toUpperCase()) {
      case "FLOW":
        int align = n > 1 && p[1].equalsIgnoreCase("left") ? FlowLayout.LEFT
            : n > 1 && p[1].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, n > 2 ? Integer.parseInt(p[2].trim()) : 5, n > 3 ? Integer.parseInt(p[3].trim()) : 5);
      case "GRID":
        return new GridLayout(Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()),
            n > 3 ? Integer.parseInt(p[3].trim()) : 0, n > 4 ? Integer.parseInt(p[4].trim()) : 0);
      case "HBOX":
        return new BoxLayout(target, BoxLayout.X_AXIS);
      case "VBOX":
        return new BoxLayout(target, BoxLayout.Y_AXIS);
      default:
        return new BorderLayout(n > 1 ? Integer.parseInt(p[1].trim()) : 0, n > 2 ? Integer.parseInt(p[2].trim()) : 0);
    }
  }

  /** An image from the classpath or the resource search paths, or null. */
  static Icon icon(String path) {
    java.net.URL url = path == null ? null : ResourceLoader.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }

  static String borderConstraint(String position) {
    switch (position.toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  @Override
  protected void propertyChanged(String property) {
    switch (property) {
      case "size":
        String[] wh = getString("size", "0,0").split(",");
        component.setPreferredSize(null);
        Dimension natural = component.getPreferredSize();
        int w = (int) toDouble(wh[0], 0), h = (int) toDouble(wh[1], 0);
        component.setPreferredSize(new Dimension(w > 0 ? w : natural.width, h > 0 ? h : natural.height));
        break;
      case "tooltip":
        component.setToolTipText(getString("tooltip", null));
        break;
      case "font":
        component.setFont(getFont("font", component.getFont()));
        break;
      default:
        refresh();
    }
  }

  @Override
  public void update() { refresh(); }

  /** Applies the properties that may follow variables or model calls. */
  protected void refresh() {
    if (has("enabled")) component.setEnabled(getBoolean("enabled", true));
    if (has("visible")) component.setVisible(getBoolean("visible", true));
    if (has("foreground")) component.setForeground(getColor("foreground", component.getForeground()));
    if (has("background")) component.setBackground(getColor("background", component.getBackground()));
  }
}
