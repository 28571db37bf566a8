// Stand-in for the EJS runtime's slider element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

/** A slider bound to a double variable: dragaction while it moves, action when it is let go. */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider;
  private boolean updating;

  public ControlSlider() {
    super(new JSliderDouble());
    slider = (JSliderDouble) component;
    slider.addChangeListener(e -> {
      if (updating) return;
      changed("variable", slider.getDoubleValue());
      runAction("dragaction");
      if (!slider.getValueIsAdjusting()) runAction("action");
      fire(null);
    });
  }

  @Override
  protected void propertyChanged(String property) {
    if ("orientation".equals(property)) {
      slider.setOrientation("VERTICAL".equalsIgnoreCase(getString("orientation", ""))
          ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
    } else {
      super.propertyChanged(property);
    }
  }

  @Override
  protected void refresh() {
    super.refresh();
    updating = true;
    try {
      slider.setDoubleRange(getDouble("minimum", 0), getDouble("maximum", 1));
      slider.setDoubleValue(getDouble(has("variable") ? "variable" : "value", 0));
    } finally {
      updating = false;
    }
  }
}
