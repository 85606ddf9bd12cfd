/*
 * Either navigates up and then opens the booking offer, or opens the pre-booking confirmation,
 * using the booking coordinator's nav host controller and an action code fixed at construction.
 */
package app.booking.coordinator;

import android.os.Bundle;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;

public final class OfferNavigator implements Runnable {
    public final int action;
    public final PlaceBookingCoordinatorImpl coordinator;

    public OfferNavigator(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.action = i;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        int i = this.action;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        switch (i) {
            case 0:
                // Case 0 runs two steps in order: navigate up, then open the offer with an empty
                // Bundle. The controller is fetched again for the second step and each step is
                // skipped on its own when the controller is null, so the offer opens only if the
                // second fetch returns a controller.
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    navigationController.navigateUp();
                }
                Bundle bundle = new Bundle();
                NavigationController navigationController2 = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController2 != null) {
                    navigationController2.navigate(R.id.nav_graph_booking_action_offer, bundle, null);
                    return;
                }
                return;
            default:
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController3 = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController3 != null) {
                    // Any action other than 0 opens the pre-booking confirmation with no
                    // arguments.
                    navigationController3.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation, null, null);
                    return;
                }
                return;
        }
    }
}
