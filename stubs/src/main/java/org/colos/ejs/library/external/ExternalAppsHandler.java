// Stand-in for the EJS runtime's external applications handler, written from how this project calls it.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** The external applications of a model; the models of this project connect none. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of the connected applications. */
  public void resetIC() { }
}
