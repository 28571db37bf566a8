// Stand-in for the EJS runtime's number field element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/** A text field showing a number in its format; while editable, Enter writes the typed number and runs the action. */
public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field;
  private boolean typing;

  public ControlParsedNumberField() {
    super(new JTextField());
    field = (JTextField) component;
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) { typing = true; }
    });
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        typing = false;
        refresh();
      }
    });
    field.addActionListener(e -> {
      if (!field.isEditable()) return;
      double v;
      try {
        // Only a plain number is read here, with a comma taken as the decimal point; the EJS field
        // also evaluates typed expressions, which this stub rejects with a beep.
        v = Double.parseDouble(field.getText().trim().replace(',', '.'));
      } catch (NumberFormatException ex) {
        field.getToolkit().beep();
        return;
      }
      typing = false;
      changed("variable", value("variable") instanceof Integer ? Integer.valueOf((int) Math.round(v)) : (Object) v);
      fire("action");
    });
  }

  @Override
  protected void propertyChanged(String property) {
    if ("columns".equals(property)) field.setColumns(getInt("columns", 0));
    else super.propertyChanged(property);
  }

  @Override
  protected void refresh() {
    super.refresh();
    if (has("editable")) field.setEditable(getBoolean("editable", true));
    typing &= field.isEditable();
    if (typing) return;
    Object v = value("variable");
    String text = v instanceof Number ? control.format(((Number) v).doubleValue(), getString("format", "0.00")) : "";
    if (!text.equals(field.getText())) field.setText(text);
  }
}
