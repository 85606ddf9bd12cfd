/*
 * Runnable whose owner type depends on classId. It casts owner, gets a controller from that
 * owner's getter and calls one method on it: p() for 0, q() with the pairing-info-selection id and
 * true for 1, and l() with the custom-cancellation-reason action for any other value. Nothing
 * happens when the getter returns null.
 */
package app.booking.coordinator;

import com.lehweride2.passengerapp.booking.R;

import app.pairing.tasks.PairingCoordinatorImpl;
import elnovia.ElnoViaFragment;
import bw.m_2;
import c4.k_2;

public final class BackOrDismissTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Typed as Object because its class varies with classId; the cast in run() throws
     * ClassCastException when they do not match, for example a PairingCoordinatorImpl passed with
     * classId 0.
     */
    public final Object owner;

    public BackOrDismissTask(Object obj, int classId) {
        this.classId = classId;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 expects a PlaceBookingCoordinatorImpl and 1 a PairingCoordinatorImpl. Any other value
        // expects a ElnoViaFragment.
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
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.owner;
                m_2.e(pairingCoordinator, "this$0");
                k_2 navController = pairingCoordinator.getNavController();
                if (navController != null) {
                    navController.q(R.id_2.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            default:
                ElnoViaFragment fragment = (ElnoViaFragment) this.owner;
                m_2.e(fragment, "this$0");
                k_2 navController2 = fragment.getNavController();
                if (navController2 != null) {
                    navController2.l(R.id_2.nav_graph_waiting_confirmation_action_custom_cancellation_reason, null, null);
                    return;
                }
                return;
        }
    }
}
