// Stand-in for the EJS runtime's label element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/** A text label; $\phi$ in a text is shown as the Greek letter phi. */
public class ControlLabel extends ControlSwingElement {
  public ControlLabel() { super(new JLabel()); }

  @Override
  protected void refresh() {
    super.refresh();
    if (has("text")) ((JLabel) component).setText(getString("text", "").replace("$\\phi$", "\u03c6"));
  }
}
