/*
 * Runnable bound to a PlaceBookingCoordinatorImpl that takes the object from
 * getNavHostController() when run. With classId 0 it calls l() with the
 * edit-pre-booking-confirmation flight-tracker action id and null arguments; with any other value
 * it calls p(). A null controller makes run() do nothing.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import bw.m_2;
import c4.k_2;

public final class CaltaRixEditTask implements Runnable {
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public CaltaRixEditTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0, such as 1 or 3, takes the default branch and calls p().
        switch (this.classId) {
            case 0:
                PlaceBookingCoordinatorImpl coordinator = this.coordinator;
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    navHostController.l(R.id_2.nav_graph_booking_action_edit_pre_booking_confirmation_flight_tracker, null, null);
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl coordinator2 = this.coordinator;
                m_2.e(coordinator2, "this$0");
                k_2 navHostController2 = coordinator2.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.p();
                    return;
                }
                return;
        }
    }
}
