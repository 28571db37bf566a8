// Stand-in for the Open Source Physics library's ODE, written from how this project calls it.
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations. By convention the last state component is the
 * time, whose rate is 1.
 */
public interface ODE {

  /** Returns the state array; solvers advance it in place. */
  double[] getState();

  /** Fills rate with the derivatives of the given state. */
  void getRate(double[] state, double[] rate);
}
