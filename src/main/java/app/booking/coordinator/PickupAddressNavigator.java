/*
 * Either pops back to the pickup address destination or opens the custom cancellation reason
 * screen, using the booking coordinator's nav host controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;

public final class PickupAddressNavigator implements Runnable {
    public final PlaceBookingCoordinatorImpl coordinator;
    /**
     * Action 0 pops back, and every other value opens the cancellation reason screen. The
     * constructor takes the coordinator first and the code second.
     */
    public final int action;

    public PickupAddressNavigator(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.action = i;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    // popBackStack targets the pickup address destination by id, with false as its
                    // second argument, and pushes no new destination.
                    navigationController.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl2 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl2, "this$0");
                NavigationController navigationController2 = placeBookingCoordinatorImpl2.getNavHostController();
                if (navigationController2 != null) {
                    // Opened with null arguments; with no controller, run does nothing.
                    navigationController2.navigate(R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason, null, null);
                    return;
                }
                return;
        }
    }
}
