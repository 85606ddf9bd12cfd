/*
 * Runs one of two controller calls, chosen by an integer kind fixed at construction, so one class
 * can be posted as a Runnable for either owner.
 */
package app.pairing.tasks;

import c4.k_2;

import com.lehweride2.passengerapp.booking.R;

import elnovia.ElnoViaFragment;

/**
 * Two screens share this runnable. Kind 0 needs a PairingCoordinatorImpl owner and any other kind
 * needs a ElnoViaFragment, or the cast throws ClassCastException.
 */
public final class NavigationRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object so either owner fits; the matching cast happens only inside run(), not in
     * the constructor.
     */
    public final Object owner;

    public NavigationRunnable(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.owner;
                final k_2 navController = pairingCoordinatorImpl.getNavController();
                // Both branches skip the call when the owner returns no controller, so a run after
                // the controller is gone does nothing.
                if (navController != null) {
                    navController.p();
                }
                return;
            }
            default: {
                final ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.owner;
                final k_2 navController2 = elnoViaFragment.getNavController();
                if (navController2 != null) {
                    navController2.l(R.id.nav_graph_ride_tracking_action_booking_tip, null, null);
                }
                return;
            }
        }
    }
}
