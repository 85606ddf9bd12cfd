/*
 * Opens the destination for one fleet by wrapping a fleet id in FleetDirections and passing them
 * to the booking coordinator's nav host controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import directions.FleetDirections;
import navigation.NavigationController;

public final class FleetIdPoster implements Runnable {
    public final String fleetId;
    public final PlaceBookingCoordinatorImpl coordinator;

    public FleetIdPoster(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.fleetId = str;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        String str = this.fleetId;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        // Both the id and the coordinator are checked before FleetDirections is built, and a null
        // controller afterwards leaves run without navigating.
        Preconditions.checkNotNullParameter(str, "$fleetId");
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        FleetDirections directions = new FleetDirections(str);
        NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
        if (navigationController != null) {
            navigationController.navigateTo(directions);
        }
    }
}
