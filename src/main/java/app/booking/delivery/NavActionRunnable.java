/*
 * Kind 0 calls p on a PlaceDeliveryCoordinatorImpl's k_2 controller, and kind 1 calls l with the
 * pairing-info-selection action on a PairingCoordinatorImpl's controller. Any other kind calls l
 * with the driver-details cancellation-reasons action on an ElnoViaFragment's controller. Every
 * branch does nothing when its controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class NavActionRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public NavActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast only inside the matching branch, so a kind paired with the wrong
        // target type, such as kind 1 with an ElnoViaFragment, throws ClassCastException.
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
                    pairingNavController.l(R.id.nav_graph_pairing_action_pairing_info_selection, null, null);
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.l(R.id.nav_graph_driver_details_action_cancellation_reasons, null, null);
                    return;
                }
                return;
        }
    }
}
