/*
 * Opens either the booking offer screen or the ride tracking driver details screen through the
 * booking coordinator's nav host controller, depending on an action code.
 */
package app.booking.coordinator;

import android.os.Bundle;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;

public final class OfferAndDriverDetailsNavigator implements Runnable {
    /**
     * Action 0 opens the offer, and any other value opens driver details. The constructor takes
     * the coordinator first and the code second.
     */
    public final int action;
    public final PlaceBookingCoordinatorImpl coordinator;

    public OfferAndDriverDetailsNavigator(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.action = i;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                // An empty Bundle is passed instead of null, so the offer destination always gets
                // a bundle, just with no entries. The bundle is created before the controller
                // check and is dropped if there is no controller.
                Bundle bundle = new Bundle();
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    navigationController.navigate(R.id.nav_graph_booking_action_offer, bundle, null);
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl2 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl2, "this$0");
                NavigationController navigationController2 = placeBookingCoordinatorImpl2.getNavHostController();
                if (navigationController2 != null) {
                    // Driver details gets null arguments, and a null controller again skips
                    // navigation.
                    navigationController2.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null, null);
                    return;
                }
                return;
        }
    }
}
