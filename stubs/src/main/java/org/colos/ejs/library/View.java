// Stand-in for the EJS runtime's View interface, written from how this project calls it.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** A simulation's view: its windows and elements. */
public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void reset();

  void update();

  void dispose();
}
