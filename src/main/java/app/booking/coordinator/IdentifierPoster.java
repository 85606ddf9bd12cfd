/*
 * Wraps a string id in IdDirections and, when run, navigates to it through the booking
 * coordinator's nav host controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import directions.IdDirections;
import navigation.NavigationController;

public final class IdentifierPoster implements Runnable {
    public final String id;
    public final PlaceBookingCoordinatorImpl coordinator;

    public IdentifierPoster(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.id = str;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        String str = this.id;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        // The id reaches IdDirections only after this check, and if there is no controller, no
        // navigation happens.
        Preconditions.checkNotNullParameter(str, "$id");
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        IdDirections directions = new IdDirections(str);
        NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
        if (navigationController != null) {
            navigationController.navigateTo(directions);
        }
    }
}
