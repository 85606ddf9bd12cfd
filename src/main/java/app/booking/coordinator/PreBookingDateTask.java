/*
 * Runnable bound to a PlaceBookingCoordinatorImpl that fetches getNavHostController() when run.
 * With classId 0 it calls l() with the edit-pre-booking-confirmation date action id and null
 * arguments; with any other value it calls p(). A null controller means neither call is made.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import bw.m_2;
import c4.k_2;

public final class PreBookingDateTask implements Runnable {
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public PreBookingDateTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is the only value that opens the date edit; 1, -1 and all other values take default
        // and call p().
        switch (this.classId) {
            case 0:
                PlaceBookingCoordinatorImpl coordinator = this.coordinator;
                m_2.e(coordinator, "this$0");
                k_2 navHostController = coordinator.getNavHostController();
                if (navHostController != null) {
                    navHostController.l(R.id_2.nav_graph_booking_action_edit_pre_booking_confirmation_date, null, null);
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
                m_2.e(placeBookingCoordinatorImpl, "this$0");
                k_2 navHostController2 = placeBookingCoordinatorImpl.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.p();
                    return;
                }
                return;
        }
    }
}
