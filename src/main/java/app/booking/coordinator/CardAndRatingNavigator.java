/*
 * Opens either the credit card actions screen for a card or the booking rating screen for a
 * booking id, choosing by an action code and passing the value in an android.os.Bundle. A single
 * Object field carries whichever value the action needs, so the caller must pair them: action 0
 * with a DomainCard, and any other code with a String.
 */
package app.booking.coordinator;

import android.os.Bundle;
import android.os.Parcelable;

import checks.Preconditions;
import navigation.NavigationController;
import com.belronex.core.domain.model.payment.DomainCard;
import com.lehweride2.passengerapp.booking.R;

import java.io.Serializable;

public final class CardAndRatingNavigator implements Runnable {
    // A DomainCard for action 0, otherwise the booking id.
    public final Object argument;
    public final PlaceBookingCoordinatorImpl coordinator;
    public final int action;

    public CardAndRatingNavigator(Object obj, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.action = i;
        this.argument = obj;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The cast runs before any check. A value of the wrong type throws
                // ClassCastException here, while null passes the cast and reaches the
                // Preconditions call.
                DomainCard domainCard = (DomainCard) this.argument;
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
                Preconditions.checkNotNullParameter(domainCard, "$card");
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavigationController navigationController = placeBookingCoordinatorImpl.getNavHostController();
                if (navigationController != null) {
                    Bundle bundle = new Bundle();
                    // The test is on the DomainCard class, not on the instance, so every card
                    // takes the same branch. Parcelable is preferred and Serializable is the
                    // fallback; a class that is neither throws UnsupportedOperationException, but
                    // only once a controller is present.
                    if (Parcelable.class.isAssignableFrom(DomainCard.class)) {
                        bundle.putParcelable("card", domainCard);
                    } else if (Serializable.class.isAssignableFrom(DomainCard.class)) {
                        bundle.putSerializable("card", (Serializable) (Object) domainCard);
                    } else {
                        throw new UnsupportedOperationException(Preconditions.messageFor(DomainCard.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navigationController.navigate(R.id.nav_graph_booking_offer_payment_methods_action_credit_card_actions, bundle, null);
                    return;
                }
                return;
            default:
                String str = (String) this.argument;
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl2 = this.coordinator;
                Preconditions.checkNotNullParameter(placeBookingCoordinatorImpl2, "this$0");
                // A null booking id skips navigation entirely, so the rating action is never taken
                // without an id.
                if (str != null) {
                    NavigationController navigationController2 = placeBookingCoordinatorImpl2.getNavHostController();
                    if (navigationController2 != null) {
                        Bundle bundle2 = new Bundle();
                        // The id is stored under the key bookingId, just as the card branch uses
                        // the key card; whatever reads the bundle must use the same key.
                        bundle2.putString("bookingId", str);
                        navigationController2.navigate(R.id.nav_graph_booking_action_booking_rating, bundle2, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
