// Stand-in for the EJS runtime's video helper, written from how this project calls it.
package org.colos.ejs.library.utils;

/** Video capture support of a simulation. */
public class VideoUtilClass extends VideoUtil {
  public VideoUtilClass() { }
}
