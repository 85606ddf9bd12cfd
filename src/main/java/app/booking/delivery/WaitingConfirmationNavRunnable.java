/*
 * Kind 0 calls p on a PlaceDeliveryCoordinatorImpl's k_2 controller, and kind 1 calls q with the
 * pairing-info-selection id and true on a PairingCoordinatorImpl's controller. Any other kind
 * calls l with the waiting-confirmation action on an ElnoViaFragment's controller. Each branch
 * does nothing when its controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class WaitingConfirmationNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public WaitingConfirmationNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A kind that does not match the target's type, such as kind 0 with a
        // PairingCoordinatorImpl, throws ClassCastException.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.p();
                    return;
                }
                return;
            case 1:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    // This q call passes true, unlike the q calls with the pickup-address id in
                    // the other runnables here, which pass false.
                    pairingNavController.q(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.l(R.id.nav_graph_ride_tracking_action_waiting_confirmation, null, null);
                    return;
                }
                return;
        }
    }
}
