/*
 * Builds an AddressRequest from the stored address and place id when run, and passes it to n on
 * the k_2 controller that the stored PlaceDeliveryCoordinatorImpl returns at that moment; if the
 * controller is null, the run does nothing.
 */
package app.booking.delivery;

import c4.k_2;
import address.AddressRequest;

public final class AddressSearchRunnable implements Runnable {
    public final String address;
    public final String placeId;
    public final PlaceDeliveryCoordinatorImpl fragment;

    public AddressSearchRunnable(String address, String placeId, PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl) {
        this.address = address;
        this.placeId = placeId;
        this.fragment = placeDeliveryCoordinatorImpl;
    }

    @Override
    public final void run() {
        String address = this.address;
        String placeId = this.placeId;
        PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = this.fragment;
        // The request is created before the null check, so when there is no controller it is built
        // and then discarded.
        AddressRequest pickupAddressRequest = new AddressRequest(address, placeId);
        k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
        if (deliveryNavController != null) {
            deliveryNavController.n(pickupAddressRequest);
        }
    }
}
