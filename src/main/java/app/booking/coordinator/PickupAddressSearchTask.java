/*
 * Runnable bound to a PlaceBookingCoordinatorImpl whose run() looks up getNavHostController() and
 * does nothing if it is null. Values 0 and 1 both call p(). Any other value calls l() with the
 * search pre-booking-confirmation pickup-address action id and null arguments.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import bw.m_2;
import c4.k_2;

public final class PickupAddressSearchTask implements Runnable {
    /**
     * Only the coordinator is held, so the controller is fetched anew on each run.
     */
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public PickupAddressSearchTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 and 1 run the same calls, so a caller passing either gets the same behaviour;
        // only values below 0 or above 1 reach the l() branch.
        switch (this.classId) {
            case 0:
                PlaceBookingCoordinatorImpl coordinator = this.coordinator;
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    navHostController.p();
                    return;
                }
                return;
            case 1:
                PlaceBookingCoordinatorImpl coordinator2 = this.coordinator;
                m_2.e(coordinator2, "this$0");
                k_2 navHostController2 = coordinator2.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.p();
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl coordinator3 = this.coordinator;
                m_2.e(coordinator3, "this$0");
                k_2 navHostController3 = coordinator3.getNavHostController();
                if (navHostController3 != null) {
                    navHostController3.l(R.id_2.nav_graph_booking_action_search_prebooking_confirmation_pickup_address, null, null);
                    return;
                }
                return;
        }
    }
}
