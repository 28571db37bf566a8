// Stand-in for the EJS runtime's double-valued slider, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider over a range of doubles, in 1000 steps. */
@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0;
  private double maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleRange(double min, double max) {
    minimum = min;
    maximum = max;
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double v) {
    double f = maximum == minimum ? 0 : (v - minimum) / (maximum - minimum);
    setValue((int) Math.round(Math.max(0, Math.min(1, f)) * STEPS));
  }
}
