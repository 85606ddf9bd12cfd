/*
 * Runnable that gets the controller from its PlaceBookingCoordinatorImpl through
 * getNavHostController() when run and calls p() on it, or does nothing when the getter returns
 * null. Both branches of the classId switch make the same calls, so the value passed to the
 * constructor does not change the outcome.
 */
package app.booking.coordinator;

import bw.m_2;
import c4.k_2;

public final class PopBackTask implements Runnable {
    /**
     * The controller is fetched through this field on every run, so the call reaches whichever
     * controller the coordinator returns at that moment.
     */
    public final PlaceBookingCoordinatorImpl coordinator;
    /** Selects the action that {@link #run()} performs. */
    public final int classId;

    public PopBackTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int classId) {
        this.classId = classId;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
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
                    navHostController2.p();
                    return;
                }
                return;
        }
    }
}
