// Stand-in for the EJS runtime's translation helper, written from how this project calls it.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Translation support bound to one simulation. */
public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
