/*
 * Kind 0 calls l with the search-pickup-address action on a PlaceDeliveryCoordinatorImpl's k_2
 * controller, and kind 1 calls p on a PairingCoordinatorImpl's controller. Any other kind calls l
 * with the call action on an ElnoViaFragment's controller. Each branch returns quietly when the
 * controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class PickupSearchNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public PickupSearchNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 have their own branch. Every other value, for example 2 or -1,
        // expects an ElnoViaFragment, and a target of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.l(R.id.nav_graph_delivery_action_search_delivery_pickup_address, null, null);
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
                    trackingNavController.l(R.id.nav_graph_ride_tracking_action_call, null, null);
                    return;
                }
                return;
        }
    }
}
