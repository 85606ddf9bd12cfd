/*
 * Kind chooses both the target type and the call made on its k_2 controller. Kind 0 calls q on a
 * PlaceDeliveryCoordinatorImpl's controller with the pickup-address id and false. Kind 1 calls p
 * on a PairingCoordinatorImpl's controller. Any other kind calls l on an ElnoViaFragment's
 * controller with the assigning-driver cancellation-reasons action id. A null controller skips the
 * call.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class CancellationReasonsNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public CancellationReasonsNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each cast assumes kind and target were paired correctly at construction. A mismatch,
        // such as kind 1 with an ElnoViaFragment target, throws ClassCastException before any
        // controller is fetched.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.q(R.id.nav_graph_booking_pickup_address, false);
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
                    trackingNavController.l(R.id.nav_graph_assigning_driver_action_cancellation_reasons, null, null);
                    return;
                }
                return;
        }
    }
}
