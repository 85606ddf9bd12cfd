/*
 * Calls p on a k_2 controller when run. Kind 0 takes the controller from a
 * PlaceDeliveryCoordinatorImpl target, and any other kind takes it from an ElnoViaFragment target.
 * Both branches skip the call when the controller is null.
 */
package app.booking.delivery;

import c4.k_2;
import elnovia.ElnoViaFragment;

public final class PopBackRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public PopBackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind only selects the cast; a mismatched target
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
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.p();
                    return;
                }
                return;
        }
    }
}
