package app.pairing.ui;

import c4.k_2;

import com.lehweride2.passengerapp.booking.R;

import elnovia.ElnoViaFragment;

import s4.d_2;

/**
 * Kind 0 calls start() on a d_2 owner. Any other kind expects a ElnoViaFragment and navigates
 * by the custom cancellation reason action.
 */
public final class ViewModelRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ViewModelRunnable(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((d_2) this.owner).start();
                return;
            default: {
                final ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.owner;
                final k_2 navController = elnoViaFragment.getNavController();
                // Without a nav controller, the action is skipped.
                if (navController != null) {
                    navController.l(R.id.nav_graph_assigning_driver_action_custom_cancellation_reason, null, null);
                }
                return;
            }
        }
    }
}
