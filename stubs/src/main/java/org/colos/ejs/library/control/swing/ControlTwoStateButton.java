// Stand-in for the EJS runtime's two-state button element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * A button whose face (textOn/imageOn or textOff/imageOff) follows its boolean variable; a click
 * runs the action of the face shown and flips the variable.
 */
public class ControlTwoStateButton extends ControlSwingElement {
  public ControlTwoStateButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> {
      boolean on = getBoolean("variable", true);
      changed("variable", !on);
      fire(on ? "actionOn" : "actionOff");
    });
  }

  @Override
  protected void refresh() {
    super.refresh();
    JButton button = (JButton) component;
    String face = getBoolean("variable", true) ? "On" : "Off";
    String text = getString("text" + face, "");
    if (!text.equals(button.getText())) button.setText(text);
    String image = getString("image" + face, null);
    if (image != null && !image.equals(button.getClientProperty("image"))) {
      button.putClientProperty("image", image);
      button.setIcon(icon(image));
    }
  }
}
