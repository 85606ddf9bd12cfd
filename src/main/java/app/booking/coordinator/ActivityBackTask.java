/*
 * Runnable that acts on a PlaceBookingCoordinatorImpl when run. With classId 0 it calls
 * onBackPressed() on the activity from the coordinator's activityProvider. With any other value it
 * calls l() on the object from getNavHostController(), passing the waiting-confirmation action id
 * and two nulls. Both paths do nothing when the looked-up object is null.
 */
package app.booking.coordinator;

import androidx.activity.ComponentActivity;

import com.lehweride2.passengerapp.booking.R;

import bw.m_2;
import c4.k_2;

public final class ActivityBackTask implements Runnable {
    /**
     * Only the coordinator is stored, so the activity and controller are fetched inside run() and
     * their state at that moment decides the outcome.
     */
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public ActivityBackTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 has its own branch; values such as 1, -1 or 7 all fall to default.
        switch (this.classId) {
            case 0:
                PlaceBookingCoordinatorImpl coordinator = this.coordinator;
                m_2.e(coordinator, "this$0");
                ComponentActivity activity = coordinator.activityProvider.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                PlaceBookingCoordinatorImpl coordinator2 = this.coordinator;
                m_2.e(coordinator2, "this$0");
                k_2 navHostController = coordinator2.getNavHostController();
                if (navHostController != null) {
                    navHostController.l(R.id_2.nav_graph_ride_tracking_action_waiting_confirmation, null, null);
                    return;
                }
                return;
        }
    }
}
