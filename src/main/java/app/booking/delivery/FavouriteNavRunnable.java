/*
 * Runs a navigation step that carries a Bundle. Kind 0 reads the id of a
 * DomainNavigationParams.Card, puts it under "id" and sends it with the edit-card action to a
 * PlaceDeliveryCoordinatorImpl's k_2 controller. Any other kind puts a DomainFavourite under
 * "favourite" and sends it with the favourite-actions action to a PairingCoordinatorImpl's
 * controller. Item and fragment must match the types the kind expects, or the casts throw
 * ClassCastException.
 */
package app.booking.delivery;

import android.os.Bundle;
import android.os.Parcelable;

import c4.k_2;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.lehweride2.passengerapp.booking.R;
import app.pairing.tasks.PairingCoordinatorImpl;
import domain.DomainNavigationParams;

import java.io.Serializable;

public final class FavouriteNavRunnable implements Runnable {
    // Selects which target type and navigation action run() uses.
    public final int kind;
    public final Object item;
    public final Object fragment;

    public FavouriteNavRunnable(Object item, Object fragment, int kind) {
        this.kind = kind;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DomainNavigationParams.Card card = (DomainNavigationParams.Card) this.item;
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.fragment;
                // Both casts and this id read happen before the controller check, so a mismatched
                // item or fragment fails even when there is no controller.
                String id = card.id;
                k_2 deliveryNavController = placeDeliveryCoordinatorImpl.getNavController();
                if (deliveryNavController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    deliveryNavController.l(R.id.nav_graph_delivery_action_edit_card, bundle, null);
                    return;
                }
                return;
            default:
                DomainFavourite domainFavourite = (DomainFavourite) this.item;
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.fragment;
                k_2 pairingNavController = pairingCoordinatorImpl.getNavController();
                if (pairingNavController != null) {
                    Bundle bundle = new Bundle();
                    // These checks test the DomainFavourite class itself, not the instance, so
                    // every run takes the same branch. Parcelable is tried first, so a class that
                    // implements both interfaces is stored as a Parcelable.
                    if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle.putParcelable("favourite", domainFavourite);
                    } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle.putSerializable("favourite", (Serializable) (Object) domainFavourite);
                    } else {
                        // Reached only if DomainFavourite implements neither interface. The throw
                        // happens before l is called, so no navigation takes place.
                        throw new UnsupportedOperationException(DomainFavourite.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    pairingNavController.l(R.id.nav_graph_booking_action_favourite_actions, bundle, null);
                    return;
                }
                return;
        }
    }
}
