/*
 * Defers handing two strings onward: on run, they are wrapped in a PairingIdEvent that is passed
 * to n() on the PairingCoordinatorImpl's controller, if one exists.
 */
package app.pairing.tasks;

import c4.k_2;

import directions.PairingIdEvent;

public final class PairingIdRunnable implements Runnable
{
    public final String firstValue;
    public final String secondValue;
    public final PairingCoordinatorImpl fragment;

    public PairingIdRunnable(final String firstValue, final String secondValue, final PairingCoordinatorImpl fragment) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.fragment = fragment;
    }

    public final void run() {
        final String firstValue = this.firstValue;
        final String secondValue = this.secondValue;
        final PairingCoordinatorImpl fragment = this.fragment;
        // The two values reach PairingIdEvent by position, so callers must give them to the
        // constructor in the order the event expects; swapping them changes the event.
        final PairingIdEvent directions = new PairingIdEvent(firstValue, secondValue);
        final k_2 navController = fragment.getNavController();
        if (navController != null) {
            navController.n(directions);
        }
    }
}
