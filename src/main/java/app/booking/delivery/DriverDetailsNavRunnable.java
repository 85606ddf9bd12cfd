/*
 * With kind 0, calls p on a PlaceDeliveryCoordinatorImpl's k_2 controller. With any other kind,
 * calls l with the driver-details action id on a PairingCoordinatorImpl's controller. A null
 * controller makes either branch return without effect.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;

public final class DriverDetailsNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public DriverDetailsNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 1, 2 or any other nonzero value all take the pairing branch, so the target's type
        // must match the kind or the cast throws ClassCastException.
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
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    pairingNavController.l(R.id.nav_graph_ride_tracking_action_driver_details, null, null);
                    return;
                }
                return;
        }
    }
}
