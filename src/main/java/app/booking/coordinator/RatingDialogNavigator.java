/*
 * Runs one of four navigation steps, chosen by an action code, each on a different owner held in
 * one Object field: the booking coordinator, the delivery coordinator, the pairing coordinator or
 * an ElnoViaFragment. Two of the steps open a screen only when the owner reports a named fragment
 * as not visible. The pairing step also routes through a ScreenNavigator after navigating up.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;
import destinations.Destination;
import elnovia.ElnoViaFragment;
import routing.ScreenNavigator;
import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import app.pairing.tasks.PairingCoordinatorImpl;

public final class RatingDialogNavigator implements Runnable {
    public final int action;
    /**
     * Must match the action: 0 needs a PlaceBookingCoordinatorImpl, 1 a
     * PlaceDeliveryCoordinatorImpl, 2 a PairingCoordinatorImpl, and anything else an
     * ElnoViaFragment. A mismatch throws ClassCastException in run.
     */
    public final Object target;

    public RatingDialogNavigator(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) obj;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    navigationController.navigate(R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null, null);
                    return;
                }
                return;
            case 1:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) obj;
                Preconditions.checkNotNullParameter(placeDeliveryCoordinatorImpl, "this$0");
                // Looks up the delivery date bottom sheet by its class name and opens the date
                // selector only when that fragment is not reported visible; otherwise run returns
                // without navigating.
                if (!placeDeliveryCoordinatorImpl.isFragmentVisible("com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment")) {
                    NavigationController navigationController2 = placeDeliveryCoordinatorImpl.getNavController();
                    if (navigationController2 != null) {
                        navigationController2.navigate(R.id.nav_graph_delivery_action_date_selector, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) obj;
                Preconditions.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavigationController navigationController3 = pairingCoordinatorImpl.getNavController();
                if (navigationController3 != null) {
                    // The navigateUp depends on the controller, but the ScreenNavigator call below
                    // does not, so AFTER_PAIRING is requested even when getNavController returns
                    // null.
                    navigationController3.navigateUp();
                }
                ScreenNavigator screenNavigator = pairingCoordinatorImpl.navigator;
                Destination.Companion companion = Destination.Companion;
                screenNavigator.navigate(Destination.AFTER_PAIRING, null);
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) obj;
                Preconditions.checkNotNullParameter(elnoViaFragment, "this$0");
                // Uses the same guard as action 1, here with the pending fragment's class name.
                // The pending ride tracking action is taken only when that fragment is not
                // reported visible and a controller exists.
                if (!elnoViaFragment.isFragmentVisible("com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment")) {
                    NavigationController navigationController4 = elnoViaFragment.getNavController();
                    if (navigationController4 != null) {
                        navigationController4.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
