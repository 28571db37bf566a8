// Stand-in for the EJS runtime's check box element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlSwingElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    JCheckBox box = (JCheckBox) component;
    box.addActionListener(e -> {
      changed("variable", box.isSelected());
      fire("action");
    });
  }

  @Override
  protected void refresh() {
    super.refresh();
    JCheckBox box = (JCheckBox) component;
    if (has("text")) box.setText(getString("text", ""));
    if (has("variable")) box.setSelected(getBoolean("variable", false));
  }
}
