/*
 * Runnable bound to a PlaceBookingCoordinatorImpl that reads getNavHostController() when run. With
 * classId 0 it calls p(); with any other value it calls l() with the pending-ride-tracking action
 * id and null arguments. A null controller leaves run() with nothing done.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import bw.m_2;
import c4.k_2;

public final class ElnoViaTask implements Runnable {
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public ElnoViaTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 reaches p(); 1, 5 or -2 all go to the pending-ride-tracking call.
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
            default:
                PlaceBookingCoordinatorImpl coordinator2 = this.coordinator;
                m_2.e(coordinator2, "this$0");
                k_2 navHostController2 = coordinator2.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.l(R.id_2.nav_graph_ride_tracking_action_pending_ride_tracking, null, null);
                    return;
                }
                return;
        }
    }
}
