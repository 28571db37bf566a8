// Stand-in for the EJS runtime's combo box element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/** A choice among the options "a;b;c;", bound to a String variable; a value that is none of them shows the first. */
public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> box;
  private String options = "";
  private boolean updating;

  @SuppressWarnings("unchecked")
  public ControlComboBox() {
    super(new JComboBox<String>());
    box = (JComboBox<String>) component;
    box.addActionListener(e -> {
      if (updating || box.getSelectedItem() == null) return;
      changed("variable", box.getSelectedItem());
      fire("action");
    });
  }

  @Override
  protected void refresh() {
    super.refresh();
    updating = true;
    try {
      String now = getString("options", "");
      if (!now.equals(options)) {
        options = now;
        box.setModel(new DefaultComboBoxModel<String>(Arrays.stream(now.split(";")).filter(s -> !s.isEmpty()).toArray(String[]::new)));
      }
      int index = ((DefaultComboBoxModel<String>) box.getModel()).getIndexOf(getString("variable", null));
      if (index < 0 && box.getItemCount() > 0) index = 0;
      if (index != box.getSelectedIndex()) box.setSelectedIndex(index);
    } finally {
      updating = false;
    }
  }
}
