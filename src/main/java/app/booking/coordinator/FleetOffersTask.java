/*
 * Runnable that puts a single string into a new Bundle and calls l() with it on a controller
 * chosen by classId. With 0 it takes a fleet id directly from argument and sends it to the offers
 * action through a PlaceBookingCoordinatorImpl. With 1, or with any other value, it reads the id
 * field of a DomainNavigationParams.Card and sends it under "id" to the
 * edit-card-payment-validation action. Value 1 goes through a PlaceDeliveryCoordinatorImpl, and
 * other values through a PairingCoordinatorImpl. A null controller means no Bundle is built and no
 * navigation happens.
 */
package app.booking.coordinator;

import android.os.Bundle;

import com.lehweride2.passengerapp.booking.R;

import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import domain.DomainNavigationParams;
import app.pairing.tasks.PairingCoordinatorImpl;
import bw.m_2;
import c4.k_2;

public final class FleetOffersTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * A String for classId 0 and a DomainNavigationParams.Card otherwise; a wrong type throws
     * ClassCastException in run().
     */
    public final Object argument;
    public final Object owner;

    public FleetOffersTask(Object obj, Object obj2, int classId) {
        this.classId = classId;
        this.argument = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                String fleetId = (String) this.argument;
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.owner;
                m_2.e(fleetId, "$fleetId");
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    Bundle bundle2 = new Bundle();
                    // Stored under "fleetId", whereas both card cases below use "id".
                    bundle2.putString("fleetId", fleetId);
                    navHostController.l(R.id_2.nav_graph_booking_action_offers, bundle2, null);
                }
                return;
            case 1:
                DomainNavigationParams.Card card = (DomainNavigationParams.Card) this.argument;
                PlaceDeliveryCoordinatorImpl deliveryCoordinator = (PlaceDeliveryCoordinatorImpl) this.owner;
                m_2.e(card, "$card");
                m_2.e(deliveryCoordinator, "this$0");
                // The id is taken from the card before the controller lookup, so it is read even
                // when no navigation follows.
                String cardId = card.id;
                m_2.e(cardId, "id");
                k_2 navController2 = deliveryCoordinator.getNavController();
                if (navController2 != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", cardId);
                    navController2.l(R.id_2.nav_graph_delivery_action_edit_card_payment_validation, bundle3, null);
                }
                return;
            default:
                DomainNavigationParams.Card card2 = (DomainNavigationParams.Card) this.argument;
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.owner;
                m_2.e(card2, "$card");
                m_2.e(pairingCoordinator, "this$0");
                String cardId2 = card2.id;
                m_2.e(cardId2, "id");
                k_2 navController3 = pairingCoordinator.getNavController();
                if (navController3 != null) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("id", cardId2);
                    navController3.l(R.id_2.nav_graph_pairing_action_edit_card_payment_validation, bundle4, null);
                }
                return;
        }
    }
}
