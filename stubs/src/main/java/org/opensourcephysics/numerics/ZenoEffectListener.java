// Stand-in for the Open Source Physics library's ZenoEffectListener, written from how this project calls it.
package org.opensourcephysics.numerics;

/** Told when an event fires again at (almost) the same instant as its previous firing. */
public interface ZenoEffectListener {

  /**
   * Called instead of the event's action, with the ODE's state array at the repeated event
   * (which it may change). Returning true ends the current step of the solver there; returning
   * false ignores this firing and integration goes on.
   */
  boolean zenoEffectAction(GeneralStateEvent event, double[] state);
}
