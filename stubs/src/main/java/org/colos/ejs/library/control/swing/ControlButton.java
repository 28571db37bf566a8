// Stand-in for the EJS runtime's button element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/** A push button that runs its action. */
public class ControlButton extends ControlSwingElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> fire("action"));
  }

  @Override
  protected void propertyChanged(String property) {
    JButton button = (JButton) component;
    if ("text".equals(property)) button.setText(getString("text", ""));
    else if ("image".equals(property)) button.setIcon(icon(getString("image", null)));
    else super.propertyChanged(property);
  }
}
