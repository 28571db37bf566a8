// Stand-in for the EJS runtime's drawing panel element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A panel drawing its 2D children: minimumX..maximumX, minimumY..maximumY (re-read at every
 * update), autoscaleX/Y, square, interiorBackground, title, titleX, titleY, font.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { super(panel); }

  @Override
  public boolean isDrawingPanel() { return true; }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof Element) ((DrawingPanel2D) component).addElement((Element) child.getObject());
    component.repaint();
  }

  @Override
  protected void refresh() {
    super.refresh();
    DrawingPanel2D p = (DrawingPanel2D) component;
    p.minimumX = getDouble("minimumX", -1);
    p.maximumX = getDouble("maximumX", 1);
    p.minimumY = getDouble("minimumY", -1);
    p.maximumY = getDouble("maximumY", 1);
    p.autoscaleX = getBoolean("autoscaleX", false);
    p.autoscaleY = getBoolean("autoscaleY", false);
    p.square = getBoolean("square", false);
    p.interiorBackground = getColor("interiorBackground", Color.WHITE);
    p.title = getString("title", null);
    p.titleX = getString("titleX", null);
    p.titleY = getString("titleY", null);
    if (p instanceof PlottingPanel2D) {
      ((PlottingPanel2D) p).majorTicksX = getBoolean("majorTicksX", true);
      ((PlottingPanel2D) p).majorTicksY = getBoolean("majorTicksY", true);
    }
    p.repaint();
  }
}
