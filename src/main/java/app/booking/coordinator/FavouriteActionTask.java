/*
 * Runnable that hands a DomainFavourite to the favourite-actions destination through l(). It uses
 * a PlaceBookingCoordinatorImpl's getNavHostController() when classId is 0 and a
 * PlaceDeliveryCoordinatorImpl's getNavController() for any other value. Both branches put the
 * favourite into a new Bundle under "favourite" and pass it with the same action id; they differ
 * only in the owner type and the getter. With a null controller no Bundle is built and nothing
 * happens.
 */
package app.booking.coordinator;

import android.os.Bundle;
import android.os.Parcelable;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.lehweride2.passengerapp.booking.R;

import java.io.Serializable;

import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import bw.m_2;
import c4.k_2;

public final class FavouriteActionTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Declared with its own type, unlike owner, so only owner is cast in run(); owner's class must
     * match classId or that cast throws ClassCastException.
     */
    public final DomainFavourite favourite;
    public final Object owner;

    public FavouriteActionTask(DomainFavourite domainFavourite, Object obj, int classId) {
        this.classId = classId;
        this.favourite = domainFavourite;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                DomainFavourite favourite = this.favourite;
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.owner;
                m_2.e(favourite, "$favourite");
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    Bundle bundle2 = new Bundle();
                    // The Parcelable/Serializable test depends only on DomainFavourite's class, so
                    // every run takes the same branch. If the class implements neither,
                    // UnsupportedOperationException is thrown and l() is never reached.
                    if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle2.putParcelable("favourite", favourite);
                    } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle2.putSerializable("favourite", (Serializable) (Object) favourite);
                    } else {
                        throw new UnsupportedOperationException(m_2.m(DomainFavourite.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navHostController.l(R.id_2.nav_graph_booking_action_favourite_actions, bundle2, null);
                }
                return;
            default:
                DomainFavourite favourite2 = this.favourite;
                PlaceDeliveryCoordinatorImpl deliveryCoordinator = (PlaceDeliveryCoordinatorImpl) this.owner;
                m_2.e(favourite2, "$favourite");
                m_2.e(deliveryCoordinator, "this$0");
                k_2 navController = deliveryCoordinator.getNavController();
                if (navController != null) {
                    Bundle bundle3 = new Bundle();
                    // Same packing as case 0, with the same key and action id; changing only one
                    // branch would make the booking and delivery paths send different Bundles.
                    if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle3.putParcelable("favourite", favourite2);
                    } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                        bundle3.putSerializable("favourite", (Serializable) (Object) favourite2);
                    } else {
                        throw new UnsupportedOperationException(m_2.m(DomainFavourite.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navController.l(R.id_2.nav_graph_booking_action_favourite_actions, bundle3, null);
                }
                return;
        }
    }
}
