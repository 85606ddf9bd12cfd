/*
 * Calls p on a k_2 controller when run. Kind 0 takes the controller from a
 * PlaceDeliveryCoordinatorImpl target, and any other kind takes it from a PairingCoordinatorImpl
 * target. Both branches make the same call and skip it when the controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import app.pairing.tasks.PairingCoordinatorImpl;

public final class DismissRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public DismissRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind only decides which cast is used; a kind that does not match the target's type
        // throws ClassCastException.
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
                    pairingNavController.p();
                    return;
                }
                return;
        }
    }
}
