// Stand-in for the EJS runtime's external application type, written from how this project calls it.
package org.colos.ejs.library.external;

/** An external application connected to a model. */
public interface ExternalApp {
}
