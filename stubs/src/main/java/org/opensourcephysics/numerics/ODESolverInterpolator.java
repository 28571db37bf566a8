// Stand-in for the Open Source Physics library's ODESolverInterpolator, written from how this project calls it.
package org.opensourcephysics.numerics;

/**
 * An embedded Runge-Kutta method seen by {@link ODEInterpolatorEventSolver}: it takes single trial
 * steps and reports their error; the event solver decides which steps to accept.
 */
public interface ODESolverInterpolator {

  /** Returns the ODE this solver integrates. */
  ODE getODE();

  /** Sets the absolute and relative error tolerances used to scale the error of a step. */
  void setTolerances(double absTol, double relTol);

  /**
   * Takes one step of size h from state and writes the new state into result (state is not
   * changed). Returns the error estimate relative to the tolerances: the step is acceptable when
   * it is at most 1; NaN when the rate produced a non-finite value.
   */
  double tryStep(double[] state, double h, double[] result);

  /** Proposes the size of the next step after a trial step of size h with the given error. */
  double nextStepSize(double h, double error);
}
