// Stand-in for the EJS runtime's variable value holder, written from how this project calls it.
package org.colos.ejs.library.control.value;

/** The current value of a view variable. */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
