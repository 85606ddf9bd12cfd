/*
 * Opens the destination described by StringPairDirections, which is built from two strings stored
 * at construction, through the booking coordinator's nav host controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import directions.StringPairDirections;
import navigation.NavigationController;

public final class BookingRequestPoster implements Runnable {
    /**
     * Only the coordinator goes through Preconditions here, so both strings reach
     * StringPairDirections exactly as stored, even when null.
     */
    public final String firstValue;
    public final String secondValue;
    public final PlaceBookingCoordinatorImpl coordinator;

    public BookingRequestPoster(String str, String str2, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.firstValue = str;
        this.secondValue = str2;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        String str = this.firstValue;
        String str2 = this.secondValue;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        StringPairDirections directions = new StringPairDirections(str, str2);
        NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
        // With no controller the directions are dropped and run does nothing further.
        if (navigationController != null) {
            navigationController.navigateTo(directions);
        }
    }
}
