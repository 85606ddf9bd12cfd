/*
 * Navigates up one step on the booking coordinator's nav host controller when run, so the step can
 * be posted as a Runnable.
 */
package app.booking.coordinator;

import checks.Preconditions;
import navigation.NavigationController;

public final class NavigateUpRunnable implements Runnable {
    public final PlaceBookingCoordinatorImpl coordinator;

    public NavigateUpRunnable(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
        // If getNavHostController returns null, run returns without any effect.
        if (navigationController != null) {
            navigationController.navigateUp();
        }
    }
}
