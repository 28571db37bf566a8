// Stand-in for the EJS runtime's translation helper, written from how this project calls it.
package org.colos.ejs.library.utils;

/** Translation support of a simulation; this project uses only the default texts. */
public class TranslatorUtil {
  public TranslatorUtil() { }
}
