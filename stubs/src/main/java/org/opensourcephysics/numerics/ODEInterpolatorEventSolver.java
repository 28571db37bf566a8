// Stand-in for the Open Source Physics library's ODEInterpolatorEventSolver, written from how this project calls it.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Advances an ODE by a fixed step made of adaptive internal steps, and handles state events.
 * Internal steps are cut to end exactly at the end of the step, so no interpolation is needed.
 * The state is the array returned by the ODE's getState(), with the time last; it is changed in
 * place.
 */
public class ODEInterpolatorEventSolver {

  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private final List<ZenoEffectListener> zenoListeners = new ArrayList<>();
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private double h = 0.1; // size of the next adaptive internal step
  private int maxInternalSteps = 10000;
  private double absTol = 1.0e-6;
  private double relTol = 1.0e-6;
  private boolean estimateFirstStep = false;
  private boolean enableExceptions = false;
  private String errorMessage = "";
  private GeneralStateEvent lastEvent = null; // the last event that fired, for Zeno detection
  private double lastEventTime = Double.NaN;
  private double[] start = new double[0];
  private double[] end = new double[0];
  private double[] trial = new double[0];

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
    solver.setTolerances(absTol, relTol);
  }

  /** Sets the step size (also the first internal step); the events added so far stay. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    this.internalStepSize = stepSize;
    reinitialize();
  }

  /** Restarts from the current state after it was changed from outside. */
  public void reinitialize() {
    h = estimateFirstStep ? estimateStep() : internalStepSize;
    lastEvent = null;
    lastEventTime = Double.NaN;
    errorMessage = "";
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /** Sets the size of the next internal step (the adaptive control changes it afterwards). */
  public void setInternalStepSize(double internalStepSize) {
    this.internalStepSize = internalStepSize;
    this.h = internalStepSize;
  }

  /** Sets the maximum number of internal steps (accepted or rejected) in one call to step(). */
  public void setMaximumInternalSteps(int maxInternalSteps) {
    this.maxInternalSteps = maxInternalSteps;
  }

  public void setTolerances(double absTol, double relTol) {
    this.absTol = Math.abs(absTol);
    this.relTol = Math.abs(relTol);
    solver.setTolerances(absTol, relTol);
  }

  /** When true, reinitialize() estimates the first internal step from the rate. */
  public void setEstimateFirstStep(boolean estimateFirstStep) {
    this.estimateFirstStep = estimateFirstStep;
  }

  /** Has no effect: internal steps end exactly at the end of each step. */
  public void setBestInterpolation(boolean bestInterpolation) {
  }

  /** When true, a failed step throws an IllegalStateException instead of returning NaN. */
  public void setEnableExceptions(boolean enableExceptions) {
    this.enableExceptions = enableExceptions;
  }

  /** Says why the last step failed ("" if it did not). */
  public String getErrorMessage() {
    return errorMessage;
  }

  public void addEvent(GeneralStateEvent event) {
    events.add(event);
  }

  public void removeAllEvents() {
    events.clear();
  }

  public void addZenoEffectListener(ZenoEffectListener listener) {
    zenoListeners.add(listener);
  }

  public void removeZenoEffectListener(ZenoEffectListener listener) {
    zenoListeners.remove(listener);
  }

  /**
   * Advances the state by the step size and returns the new time. If an event's action returns
   * true (or a Zeno listener does) the step ends at the event and its time is returned. On failure
   * the state is left at the last accepted internal step and NaN is returned.
   */
  public double step() {
    double[] state = solver.getODE().getState();
    int n = state.length;
    int last = n - 1;
    if (start.length != n) {
      start = new double[n];
      end = new double[n];
      trial = new double[n];
    }
    errorMessage = "";
    double target = state[last] + stepSize;
    Set<GeneralStateEvent> ignored = Collections.newSetFromMap(new IdentityHashMap<>());
    for (int count = 1; ; count++) {
      double t = state[last];
      double remaining = target - t;
      if (remaining <= 1.0e-12 * Math.max(1, Math.abs(target))) {
        state[last] = target;
        return target;
      }
      if (count > maxInternalSteps) {
        return fail("Too many internal steps (more than " + maxInternalSteps + ") at t=" + t);
      }
      double hTry = Math.min(h, remaining);
      if (!(hTry > 1.0e-14 * Math.max(1, Math.abs(t)))) {
        return fail("Step size underflow (h=" + hTry + ") at t=" + t);
      }
      System.arraycopy(state, 0, start, 0, n);
      double error = solver.tryStep(start, hTry, end);
      if (Double.isNaN(error)) {
        return fail("NaN or infinite value in the state or rate at t=" + t);
      }
      double next = solver.nextStepSize(hTry, error);
      if (error > 1) {
        h = next;
        continue;
      }
      h = hTry < h ? Math.max(h, next) : next; // a step cut short at the end does not shrink h
      GeneralStateEvent event = null;
      double fraction = 1;
      for (GeneralStateEvent candidate : events) {
        if (ignored.contains(candidate) || candidate.evaluate(start) <= 0
            || candidate.evaluate(end) > 0) {
          continue;
        }
        double f = locate(candidate, hTry);
        if (event == null || f < fraction) {
          event = candidate;
          fraction = f;
        }
      }
      if (event == null) {
        System.arraycopy(end, 0, state, 0, n);
        ignored.clear();
        continue;
      }
      if (fraction < 1) {
        solver.tryStep(start, fraction * hTry, trial);
        System.arraycopy(trial, 0, state, 0, n);
      } else {
        System.arraycopy(end, 0, state, 0, n);
      }
      double eventTime = state[last];
      if (event == lastEvent && Math.abs(eventTime - lastEventTime) <= event.getTolerance()) {
        boolean stop = false;
        for (ZenoEffectListener listener : zenoListeners) {
          stop |= listener.zenoEffectAction(event, state);
        }
        if (stop) {
          return eventTime;
        }
        ignored.add(event); // redo this internal step without the repeated event
        System.arraycopy(start, 0, state, 0, n);
        continue;
      }
      lastEvent = event;
      boolean stop = event.action();
      lastEventTime = state[last];
      target += state[last] - eventTime; // the action may have moved the time
      if (stop) {
        return eventTime;
      }
    }
  }

  /**
   * Bisects on the fraction of the internal step of size hStep from start for the instant where
   * the event function stops being positive; returns the first fraction found where it is in
   * [-tolerance, 0], or the smallest non-positive one after the maximum iterations.
   */
  private double locate(GeneralStateEvent event, double hStep) {
    double tolerance = event.getTolerance();
    if (event.evaluate(end) >= -tolerance) {
      return 1;
    }
    double lo = 0;
    double hi = 1;
    for (int i = 0; i < event.getMaxIterations(); i++) {
      double mid = 0.5 * (lo + hi);
      if (mid <= lo || mid >= hi) {
        break;
      }
      solver.tryStep(start, mid * hStep, trial);
      double value = event.evaluate(trial);
      if (value > 0) {
        lo = mid;
      } else {
        hi = mid;
        if (value >= -tolerance) {
          break;
        }
      }
    }
    return hi;
  }

  /** A first internal step of about 1% of the scaled state over the scaled rate. */
  private double estimateStep() {
    double[] state = solver.getODE().getState();
    double[] rate = new double[state.length];
    solver.getODE().getRate(state, rate);
    double d0 = 0;
    double d1 = 0;
    for (int i = 0; i < state.length; i++) {
      double scale = Math.max(absTol + relTol * Math.abs(state[i]), Double.MIN_NORMAL);
      d0 = Math.max(d0, Math.abs(state[i]) / scale);
      d1 = Math.max(d1, Math.abs(rate[i]) / scale);
    }
    double guess = (d0 < 1.0e-5 || d1 < 1.0e-5) ? 1.0e-6 : 0.01 * d0 / d1;
    return Math.min(guess, Math.abs(internalStepSize));
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) {
      throw new IllegalStateException(message);
    }
    return Double.NaN;
  }
}
