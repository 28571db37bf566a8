// Stand-in for the Open Source Physics library's CashKarp45, written from how this project calls it.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The Cash-Karp embedded Runge-Kutta 4(5) method. Each step advances with the fifth-order
 * solution and uses its difference to the fourth-order one as the error estimate. Time is one of
 * the state components, so the stages need no separate time nodes.
 */
public class CashKarp45 implements ODESolverInterpolator {

  private static final double[][] A = {
    {},
    { 1.0 / 5 },
    { 3.0 / 40, 9.0 / 40 },
    { 3.0 / 10, -9.0 / 10, 6.0 / 5 },
    { -11.0 / 54, 5.0 / 2, -70.0 / 27, 35.0 / 27 },
    { 1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096 }
  };
  private static final double[] B5 = { 37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771 };
  private static final double[] B4 = {
    2825.0 / 27648, 0, 18575.0 / 48384, 13525.0 / 55296, 277.0 / 14336, 1.0 / 4
  };

  private final ODE ode;
  private double absTol = 1.0e-6;
  private double relTol = 1.0e-6;
  private double[][] k = new double[6][0];
  private double[] temp = new double[0];

  /** Creates a solver for the given ODE (the models create it reflectively with this signature). */
  public CashKarp45(ODE ode) {
    this.ode = ode;
  }

  @Override
  public ODE getODE() {
    return ode;
  }

  @Override
  public void setTolerances(double absTol, double relTol) {
    this.absTol = Math.abs(absTol);
    this.relTol = Math.abs(relTol);
  }

  @Override
  public double tryStep(double[] state, double h, double[] result) {
    int n = state.length;
    if (temp.length != n) {
      k = new double[6][n];
      temp = new double[n];
    }
    for (int s = 0; s < 6; s++) {
      for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int j = 0; j < s; j++) {
          sum += A[s][j] * k[j][i];
        }
        temp[i] = state[i] + h * sum;
      }
      ode.getRate(temp, k[s]);
    }
    double error = 0;
    for (int i = 0; i < n; i++) {
      double high = 0;
      double diff = 0;
      for (int s = 0; s < 6; s++) {
        high += B5[s] * k[s][i];
        diff += (B5[s] - B4[s]) * k[s][i];
      }
      result[i] = state[i] + h * high;
      double scale = absTol + relTol * Math.max(Math.abs(state[i]), Math.abs(result[i]));
      double e = Math.abs(h * diff) / Math.max(scale, Double.MIN_NORMAL);
      if (!Double.isFinite(result[i]) || Double.isNaN(e)) {
        return Double.NaN;
      }
      error = Math.max(error, e);
    }
    return error;
  }

  @Override
  public double nextStepSize(double h, double error) {
    if (error <= 1) { // grow by at most 5, following err ~ h^5
      return error == 0 ? 5 * h : h * Math.min(5, 0.9 * Math.pow(error, -0.2));
    }
    return h * Math.max(0.1, 0.9 * Math.pow(error, -0.25));
  }
}
