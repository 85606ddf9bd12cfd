/*
 * Opens the destination for a payment card by building CardDirections from the card's id and
 * passing them to the booking coordinator's nav host controller.
 */
package app.booking.coordinator;

import checks.Preconditions;
import directions.CardDirections;
import navigation.NavigationController;
import payment.PaymentMethod;

public final class CardIdPoster implements Runnable {
    public final PaymentMethod.Card card;
    public final PlaceBookingCoordinatorImpl coordinator;

    public CardIdPoster(PaymentMethod.Card card, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.card = card;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PaymentMethod.Card card = this.card;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        Preconditions.checkNotNullParameter(card, "$card");
        Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
        // Only the card's id field is passed on. It is checked under the name id before
        // CardDirections is built, and if no controller is present nothing navigates.
        String str = card.id;
        Preconditions.checkNotNullParameter(str, "id");
        CardDirections directions = new CardDirections(str);
        NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
        if (navigationController != null) {
            navigationController.navigateTo(directions);
        }
    }
}
