// Stand-in for the Open Source Physics library's resource loader, written from how this project calls it.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds files and classpath resources through a list of search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * Resolves a path such as "./Folder/File" or "/package/File": as given, then under each search
   * path; each candidate as a file, a URL, then a classpath resource. Returns null when none exists.
   */
  public static URL getResource(String path) {
    String relative = path.startsWith("./") ? path.substring(2) : path;
    List<String> candidates = new ArrayList<String>();
    candidates.add(relative);
    for (String base : searchPaths) candidates.add(base + (base.endsWith("/") ? "" : "/") + relative);
    for (String candidate : candidates) {
      URL url = find(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL find(String candidate) {
    try {
      File file = new File(candidate);
      if (file.isFile()) return file.toURI().toURL();
      if (candidate.matches("[a-zA-Z][a-zA-Z+.-]+:.*")) {
        URL url = new URL(candidate);
        try (InputStream in = url.openStream()) {
          return url;
        }
      }
    } catch (Exception e) {
      // not a readable file or URL: try the classpath
    }
    String name = candidate.startsWith("/") ? candidate.substring(1) : candidate;
    return ResourceLoader.class.getClassLoader().getResource(name);
  }
}
