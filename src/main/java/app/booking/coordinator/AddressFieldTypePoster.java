/*
 * Navigates to one of two address screens for a given address field type when run. The constructor
 * only stores the primary flag, the field type and the booking coordinator. run checks the field
 * type and the coordinator with Preconditions, builds either PrimaryAddressDirections or
 * SecondaryAddressDirections from the field type, and passes them to the coordinator's nav host
 * controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import directions.PrimaryAddressDirections;
import directions.SecondaryAddressDirections;
import navigation.NavigationController;
import com.belronex.core.presentation.AddressFieldType;

public final class AddressFieldTypePoster implements Runnable {
    /**
     * Chooses the branch in run: true builds PrimaryAddressDirections and false builds
     * SecondaryAddressDirections, and both carry the same field type.
     */
    public final boolean primary;
    public final AddressFieldType addressFieldType;
    public final PlaceBookingCoordinatorImpl coordinator;

    public AddressFieldTypePoster(boolean primary, AddressFieldType addressFieldType, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.primary = primary;
        this.addressFieldType = addressFieldType;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        boolean isPrimary = this.primary;
        AddressFieldType addressFieldType = this.addressFieldType;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        Preconditions.checkNotNullParameter(addressFieldType, "$addressFieldType");
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        if (isPrimary) {
            PrimaryAddressDirections primaryDirections = new PrimaryAddressDirections(addressFieldType);
            NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
            // getNavHostController can return null; the directions are then built but never used,
            // and run returns quietly.
            if (navigationController != null) {
                navigationController.navigateTo(primaryDirections);
                return;
            }
            return;
        }
        SecondaryAddressDirections secondaryDirections = new SecondaryAddressDirections(addressFieldType);
        NavigationController navigationController2 = placeBookingCoordinatorImpl.getNavHostController();
        if (navigationController2 != null) {
            navigationController2.navigateTo(secondaryDirections);
        }
    }
}
