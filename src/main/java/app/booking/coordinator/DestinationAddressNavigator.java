/*
 * Runs one of three navigation steps, chosen by an action code, each on a different owner: the
 * booking coordinator, the delivery coordinator or an ElnoViaFragment. The single Object target is
 * cast to the owner that matches the code, so the caller must pass the matching type or run throws
 * ClassCastException.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;
import com.lehweride2.passengerapp.booking.R;
import elnovia.ElnoViaFragment;
import app.booking.delivery.PlaceDeliveryCoordinatorImpl;

public final class DestinationAddressNavigator implements Runnable {
    public final int action;
    /**
     * Action 0 expects a PlaceBookingCoordinatorImpl, 1 expects a PlaceDeliveryCoordinatorImpl,
     * and any other code expects an ElnoViaFragment.
     */
    public final Object target;

    public DestinationAddressNavigator(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    // Takes the destination address search action from the pre-booking
                    // confirmation, with no arguments.
                    navigationController.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_destination_address, null, null);
                    return;
                }
                return;
            case 1:
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                Preconditions.checkNotNullParameter(placeDeliveryCoordinatorImpl, "this$0");
                // The delivery coordinator exposes its controller through getNavController rather
                // than getNavHostController.
                NavigationController navigationController2 = placeDeliveryCoordinatorImpl.getNavController();
                if (navigationController2 != null) {
                    navigationController2.navigateUp();
                    return;
                }
                return;
            default:
                ElnoViaFragment elnoViaFragment = (ElnoViaFragment) this.target;
                Preconditions.checkNotNullParameter(elnoViaFragment, "this$0");
                NavigationController navigationController3 = elnoViaFragment.getNavController();
                if (navigationController3 != null) {
                    // Pops the back stack to the driver details destination, passing false as the
                    // second argument; with no controller nothing happens.
                    navigationController3.popBackStack(R.id.nav_graph_ride_tracking_driver_details, false);
                    return;
                }
                return;
        }
    }
}
