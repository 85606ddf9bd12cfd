/*
 * Either opens the booking notes screen or navigates up on the booking coordinator's nav host
 * controller, chosen by an action code fixed at construction.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;

public final class NotesNavigator implements Runnable {
    /**
     * Action 0 opens the notes screen. Action 1 and every other value navigate up, so for example
     * 1 and 7 behave the same. The constructor takes the coordinator first and the code second.
     */
    public final int action;
    public final PlaceBookingCoordinatorImpl coordinator;

    public NotesNavigator(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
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
                    // Navigates by resource id with no bundle, so the notes destination receives
                    // no arguments from here.
                    navigationController.navigate(R.id.nav_graph_booking_action_notes, null, null);
                    return;
                }
                return;
            case 1:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl2 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl2, "this$0");
                NavigationController navigationController2 = placeBookingCoordinatorImpl2.getNavHostController();
                if (navigationController2 != null) {
                    // Each branch fetches the controller itself and does nothing when it is null.
                    navigationController2.navigateUp();
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl3 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl3, "this$0");
                NavigationController navigationController3 = placeBookingCoordinatorImpl3.getNavHostController();
                if (navigationController3 != null) {
                    navigationController3.navigateUp();
                    return;
                }
                return;
        }
    }
}
