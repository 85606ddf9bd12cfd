/*
 * Kind chooses one of four actions. Kind 0 calls l with the search-destination action on a
 * PlaceDeliveryCoordinatorImpl's k_2 controller, and kind 1 calls q with the pickup-address id and
 * false on a PairingCoordinatorImpl's controller. Kind 2 hands a new CouponsOfferTask to a
 * BookingActivity's runOnUiThread. Any other kind calls l with the waiting-confirmation
 * cancellation-reasons action on an ElnoViaFragment's controller.
 */
package app.booking.delivery;

import c4.k_2;
import com.belronex.booking.presentation.BookingActivity;
import com.lehweride2.passengerapp.booking.R;

import app.booking.coordinator.CouponsOfferTask;
import elnovia.ElnoViaFragment;
import app.pairing.tasks.PairingCoordinatorImpl;

public final class MixedNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public MixedNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.l(R.id.nav_graph_delivery_action_search_delivery_destination_address, null, null);
                    return;
                }
                return;
            case 1:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    pairingNavController.q(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 2:
                // This is the only branch that uses no controller. runOnUiThread runs the task at
                // once when called on the UI thread and otherwise posts it, so the task may run
                // after this method returns.
                BookingActivity bookingActivity = (BookingActivity) this.target;
                // A new task is built from this activity and the value 3 on every run, so repeated
                // runs start separate tasks.
                bookingActivity.runOnUiThread(new CouponsOfferTask(bookingActivity, 3));
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                k_2 trackingNavController = elnoViaFragment.getNavController();
                if (trackingNavController != null) {
                    trackingNavController.l(R.id.nav_graph_waiting_confirmation_action_cancellation_reasons, null, null);
                    return;
                }
                return;
        }
    }
}
