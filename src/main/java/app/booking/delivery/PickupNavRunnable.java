/*
 * Kind 0 calls p on a PlaceDeliveryCoordinatorImpl's k_2 controller. Any other kind calls q with
 * the pickup-address id and false on an ElnoViaFragment's controller. Either branch does nothing
 * when the controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import elnovia.ElnoViaFragment;

public final class PickupNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public PickupNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 0, such as 1 or 2, all cast target to ElnoViaFragment, so those kinds
        // require that target type.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.p();
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.q(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
        }
    }
}
