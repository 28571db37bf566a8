/*
 * Declares an empty package-private class with no fields or methods.
 */
package users.eckerd.coxaj.elec_distribution.DipoleTrajectory_pkg;

class DipoleTrajectory$1 {
}
