/*
 * Kind 0 calls l with the order-form action on a PlaceDeliveryCoordinatorImpl's k_2 controller.
 * Any other kind calls l with the pairing-destination action on a PairingCoordinatorImpl's
 * controller. Both branches skip the call when the controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;

public final class OrderFormNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public OrderFormNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind but 0, for example 1 or 3, takes the default branch and casts target to
        // PairingCoordinatorImpl, so the target must have that type or the cast throws.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.l(R.id.nav_graph_delivery_action_order_form, null, null);
                    return;
                }
                return;
            default:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    pairingNavController.l(R.id.nav_graph_pairing_action_pairing_destination, null, null);
                    return;
                }
                return;
        }
    }
}
