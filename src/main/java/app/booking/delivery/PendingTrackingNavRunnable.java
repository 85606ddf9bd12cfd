/*
 * Kind 0 calls l with the pending-ride-tracking action on a PlaceDeliveryCoordinatorImpl's k_2
 * controller, and kind 1 calls p on a PairingCoordinatorImpl's controller. Any other kind calls l
 * with the custom-cancellation-reason action on an ElnoViaFragment's controller. In every branch a
 * null controller ends the run without effect.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class PendingTrackingNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public PendingTrackingNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The controller is fetched when run() executes, not at construction, so it reflects the
        // target's state at that moment. A kind that does not match the target's type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.l(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null, null);
                    return;
                }
                return;
            case 1:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    pairingNavController.p();
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.l(R.id.nav_graph_driver_details_action_custom_cancellation_reason, null, null);
                    return;
                }
                return;
        }
    }
}
