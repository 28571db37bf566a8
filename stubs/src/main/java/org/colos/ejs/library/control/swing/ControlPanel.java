// Stand-in for the EJS runtime's panel element, written from how this project calls it.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/** A container with a layout and an optional border. */
public class ControlPanel extends ControlSwingElement {
  public ControlPanel() { super(new JPanel(new BorderLayout())); }

  @Override
  protected void propertyChanged(String property) {
    switch (property) {
      case "layout":
        component.setLayout(layoutFor(getString("layout", "border"), component));
        break;
      case "borderType":
      case "borderTitle":
        String type = getString("borderType", "").toUpperCase();
        String title = getString("borderTitle", "");
        int etch = type.startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED;
        component.setBorder(type.endsWith("TITLED")
            ? BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(etch), title)
            : type.endsWith("ETCHED") ? BorderFactory.createEtchedBorder(etch) : null);
        break;
      default:
        super.propertyChanged(property);
    }
  }
}
