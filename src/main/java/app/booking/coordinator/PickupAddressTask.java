/*
 * Runnable that performs one navigation step per run on a controller obtained from its owner, with
 * the owner type and the call chosen by classId. The fragment case adds a guard: it first checks
 * isFragmentVisible for the rating fragment's class name and moves to the booking-rating action
 * only when that returns false. Each case returns with no effect when its controller is null.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import elnovia.ElnoViaFragment;
import bw.m_2;
import c4.k_2;

/**
 * classId 0 and 1 expect a PlaceBookingCoordinatorImpl; any other value expects a
 * ElnoViaFragment. 0 calls q() with the pickup address id, and 1 opens the date destination.
 */
public final class PickupAddressTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Its class must fit classId as listed above; otherwise the cast in run() throws
     * ClassCastException.
     */
    public final Object owner;

    public PickupAddressTask(Object obj, int classId) {
        this.classId = classId;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.owner;
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    navHostController.q(R.id_2.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 1:
                PlaceBookingCoordinatorImpl coordinator2 = (PlaceBookingCoordinatorImpl) this.owner;
                m_2.e(coordinator2, "this$0");
                k_2 navController = coordinator2.getNavHostController();
                if (navController != null) {
                    navController.l(R.id_2.nav_graph_booking_action_date, null, null);
                    return;
                }
                return;
            default:
                ElnoViaFragment fragment = (ElnoViaFragment) this.owner;
                m_2.e(fragment, "this$0");
                // A true result ends run() without a controller lookup, so repeated runs while
                // that fragment reports visible make no further navigation call.
                if (!fragment.isFragmentVisible("com.belronex.booking.presentation.rating.ElnoViaRatingFragment")) {
                    k_2 navController2 = fragment.getNavController();
                    if (navController2 != null) {
                        navController2.l(R.id_2.nav_graph_ride_tracking_action_booking_rating, null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
