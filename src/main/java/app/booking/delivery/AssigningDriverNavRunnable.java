/*
 * Holds one navigation step until run(). Depending on kind, it gets a k_2 controller from either a
 * PlaceDeliveryCoordinatorImpl or an ElnoViaFragment, then calls p, or calls l with the
 * assigning-driver action id. The controller is looked up only when run() executes, and a null
 * controller makes the run a no-op.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import elnovia.ElnoViaFragment;

public final class AssigningDriverNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public AssigningDriverNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 casts target to PlaceDeliveryCoordinatorImpl. Any other value, such as 1 or 7,
        // casts it to ElnoViaFragment, so a kind that does not match the target's type throws
        // ClassCastException.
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
                    trackingNavController.l(R.id.nav_graph_ride_tracking_action_assigning_driver, null, null);
                    return;
                }
                return;
        }
    }
}
