// Stand-in for the EJS runtime's radio button element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

/** A radio button; the radio buttons of one panel form a group. Selecting one runs its actionon. */
public class ControlRadioButton extends ControlSwingElement {
  private boolean grouped;

  public ControlRadioButton() {
    super(new JRadioButton());
    JRadioButton button = (JRadioButton) component;
    button.addActionListener(e -> {
      if (button.isSelected()) fire("actionon");
    });
  }

  @Override
  protected void propertyChanged(String property) {
    JRadioButton button = (JRadioButton) component;
    if (!grouped && parentElement != null && parentElement.getObject() instanceof JComponent) {
      JComponent parent = (JComponent) parentElement.getObject();
      ButtonGroup group = (ButtonGroup) parent.getClientProperty(ButtonGroup.class);
      if (group == null) parent.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
      group.add(button);
      grouped = true;
    }
    if ("text".equals(property)) button.setText(getString("text", ""));
    else if ("selected".equals(property)) button.setSelected(getBoolean("selected", false));
    else super.propertyChanged(property);
  }
}
