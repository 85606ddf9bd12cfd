/*
 * Runnable that carries a card argument and an owner, both cast in run() according to classId.
 * With 0 it takes a DomainNavigationParams.Card and a PlaceBookingCoordinatorImpl and navigates
 * with only the card's id, stored in a Bundle under "id". With any other value it takes a
 * DomainCard and a PlaceDeliveryCoordinatorImpl and stores the whole card under "card". In both
 * cases the Bundle is built only when the controller is non-null, and it is passed as the second
 * argument of l().
 */
package app.booking.coordinator;

import android.os.Bundle;
import android.os.Parcelable;

import com.belronex.core.domain.model.payment.DomainCard;
import com.lehweride2.passengerapp.booking.R;

import java.io.Serializable;

import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import domain.DomainNavigationParams;
import bw.m_2;
import c4.k_2;

public final class CreditCardEditTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Its type pairs with owner's: the Card class for 0 and DomainCard otherwise; either cast
     * throws ClassCastException on a mismatch.
     */
    public final Object argument;
    public final Object owner;

    public CreditCardEditTask(Object obj, Object obj2, int classId) {
        this.classId = classId;
        this.argument = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                DomainNavigationParams.Card card = (DomainNavigationParams.Card) this.argument;
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.owner;
                m_2.e(card, "$card");
                m_2.e(coordinator, "this$0");
                String cardId = card.id;
                m_2.e(cardId, "id");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", cardId);
                    navHostController.l(R.id_2.nav_graph_booking_action_edit_card_payment_validation, bundle2, null);
                }
                return;
            default:
                DomainCard card2 = (DomainCard) this.argument;
                PlaceDeliveryCoordinatorImpl deliveryCoordinator = (PlaceDeliveryCoordinatorImpl) this.owner;
                m_2.e(card2, "$card");
                m_2.e(deliveryCoordinator, "this$0");
                k_2 navController2 = deliveryCoordinator.getNavController();
                if (navController2 != null) {
                    Bundle bundle3 = new Bundle();
                    // The test looks only at DomainCard's class, so every run of this branch takes
                    // the same path. The card is stored as a Parcelable if the class allows it,
                    // otherwise as a Serializable. A class that is neither throws
                    // UnsupportedOperationException before l() is reached.
                    if (Parcelable.class.isAssignableFrom(DomainCard.class)) {
                        bundle3.putParcelable("card", card2);
                    } else if (Serializable.class.isAssignableFrom(DomainCard.class)) {
                        bundle3.putSerializable("card", (Serializable) (Object) card2);
                    } else {
                        throw new UnsupportedOperationException(m_2.m(DomainCard.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navController2.l(R.id_2.nav_graph_delivery_payment_methods_action_credit_card_actions, bundle3, null);
                }
                return;
        }
    }
}
