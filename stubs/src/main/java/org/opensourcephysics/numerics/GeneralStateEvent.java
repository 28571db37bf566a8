// Stand-in for the Open Source Physics library's GeneralStateEvent, written from how this project calls it.
package org.opensourcephysics.numerics;

/**
 * A state event for {@link ODEInterpolatorEventSolver}: it happens when evaluate(state) changes
 * from positive to zero or negative.
 */
public interface GeneralStateEvent {

  /** The kind of event; 0 is a state event (the only kind this stand-in handles). */
  int getTypeOfEvent();

  /** The root-finding method; 0 is bisection (the only one this stand-in uses). */
  int getRootFindingMethod();

  /** The maximum number of root-finding iterations. */
  int getMaxIterations();

  /** The event is located when |evaluate(state)| is at most this tolerance. */
  double getTolerance();

  /** The event function of the state. */
  double evaluate(double[] state);

  /**
   * Runs at the event, with the ODE's state array set to the event instant; it may change that
   * array. Returning true ends the current step of the solver at the event.
   */
  boolean action();
}
