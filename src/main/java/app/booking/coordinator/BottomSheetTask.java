/*
 * Runnable that dispatches on classId over four owner types. 0 calls p() on a
 * PlaceBookingCoordinatorImpl's controller; 1 calls l() with the pre-booking-confirmation action
 * on a PlaceDeliveryCoordinatorImpl's controller; 2 calls l() with the pairing-finalization action
 * on a PairingCoordinatorImpl's controller. Any other value sets a BookingActivity's
 * bottomSheetBehaviour to state 3. The navigation cases skip silently on a null controller, but
 * the activity case does not accept a null behaviour.
 */
package app.booking.coordinator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.lehweride2.passengerapp.booking.R;

import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import app.pairing.tasks.PairingCoordinatorImpl;
import bw.m_2;
import c4.k_2;

public final class BottomSheetTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Its runtime class must match classId; a mismatch throws ClassCastException at the cast in
     * run().
     */
    public final Object owner;

    public BottomSheetTask(Object obj, int classId) {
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
                    navHostController.p();
                    return;
                }
                return;
            case 1:
                PlaceDeliveryCoordinatorImpl deliveryCoordinator = (PlaceDeliveryCoordinatorImpl) this.owner;
                m_2.e(deliveryCoordinator, "this$0");
                k_2 navController = deliveryCoordinator.getNavController();
                if (navController != null) {
                    navController.l(R.id_2.nav_graph_booking_action_pre_booking_confirmation, null, null);
                    return;
                }
                return;
            case 2:
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.owner;
                m_2.e(pairingCoordinator, "this$0");
                k_2 navController2 = pairingCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.l(R.id_2.nav_graph_pairing_action_pairing_finalization, null, null);
                    return;
                }
                return;
            default:
                BookingActivity activity = (BookingActivity) this.owner;
                int staticMarker = BookingActivity.STATIC_MARKER;
                m_2.e(activity, "this$0");
                // The field is read when the task runs, so the task has to run after the activity
                // has assigned it, or the else branch is taken.
                BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehaviour;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(3);
                    return;
                } else {
                    // Unlike the navigation cases, a null behaviour is an error: m_2.o is called,
                    // and if it returns, throw null raises a NullPointerException.
                    m_2.o("bottomSheetBehaviour");
                    throw null;
                }
        }
    }
}
