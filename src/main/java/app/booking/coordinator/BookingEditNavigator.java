/*
 * Runs one of two navigation steps on the booking coordinator's nav host controller, chosen by an
 * action code fixed at construction.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;

public final class BookingEditNavigator implements Runnable {
    /**
     * Action 0 navigates up, and every other value, negative ones included, opens the edit
     * pre-booking confirmation action. The constructor takes the coordinator first and the code
     * second.
     */
    public final int action;
    public final PlaceBookingCoordinatorImpl coordinator;

    public BookingEditNavigator(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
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
                // In either branch a null controller makes run a no-op.
                if (navigationController != null) {
                    navigationController.navigateUp();
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl2 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl2, "this$0");
                NavigationController navigationController2 = placeBookingCoordinatorImpl2.getNavHostController();
                if (navigationController2 != null) {
                    // Navigates by resource id with null for both the bundle and the third
                    // parameter, so the destination gets no arguments from here.
                    navigationController2.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation, null, null);
                    return;
                }
                return;
        }
    }
}
