// Stand-in for the EJS runtime's plotting panel element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A drawing panel with axes: majorTicksX / majorTicksY false leave that axis without ticks. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }
}
