/*
 * Runs one navigation step chosen by kind. Kind 0 calls l with the driver-details action on a
 * PlaceDeliveryCoordinatorImpl's k_2 controller, and kind 1 calls l with the payment-selector
 * action on a PairingCoordinatorImpl's controller. Any other kind makes the same driver-details
 * call for an ElnoViaFragment, but only after a visibility check on that fragment. In every branch
 * a null controller ends the run without navigating.
 */
package app.booking.delivery;

import c4.k_2;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;

public final class ConditionalNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object target;

    public ConditionalNavRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind values other than 0 and 1, for example 2 or -1, all take the default branch and
        // need an ElnoViaFragment target; a target of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    deliveryNavController.l(R.id.nav_graph_ride_tracking_action_driver_details, null, null);
                    return;
                }
                return;
            case 1:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.target;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    pairingNavController.l(R.id.nav_graph_booking_pairing_finalization_action_payment_selector, null, null);
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                // Navigate to driver details only when that fragment is not already shown.
                if (!elnoViaFragment.isFragmentVisible("com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment")) {
                    // Even after the visibility check passes, a null controller ends the run, so
                    // the step is skipped rather than retried.
                    k_2 trackingNavController = elnoViaFragment.getNavController();
                    if (trackingNavController != null) {
                        trackingNavController.l(R.id.nav_graph_ride_tracking_action_driver_details, null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
