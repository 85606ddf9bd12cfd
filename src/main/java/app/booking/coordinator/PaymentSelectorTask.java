/*
 * Runnable that performs one of four unrelated actions, chosen by classId. It can call p() on a
 * booking coordinator's controller, move conditionally to the delivery payment-selector action,
 * change the height of a BookingActivity's container, or move from an ElnoViaFragment to the
 * rating-dialog action. Only the layout case throws on missing state; the others skip silently
 * when their controller is null.
 */
package app.booking.coordinator;

import android.view.ViewGroup;

import com.belronex.booking.presentation.BookingActivity;
import com.lehweride2.passengerapp.booking.R;

import app.booking.databinding.ActivityBookingBinding;
import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import elnovia.ElnoViaFragment;
import bw.m_2;
import c4.k_2;

/**
 * classId 0 expects a PlaceBookingCoordinatorImpl, 1 a PlaceDeliveryCoordinatorImpl and 2 a
 * BookingActivity. Any other value expects a ElnoViaFragment.
 */
public final class PaymentSelectorTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * A mismatch between its class and classId throws ClassCastException at the cast in run().
     */
    public final Object owner;

    public PaymentSelectorTask(Object obj, int classId) {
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
                // Navigation happens only when isFragmentVisible returns false for this class
                // name; a true result returns without asking for the controller.
                if (!deliveryCoordinator.isFragmentVisible("com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.PaymentMethodListBottomSheetFragment")) {
                    k_2 navController = deliveryCoordinator.getNavController();
                    if (navController != null) {
                        navController.l(R.id_2.nav_graph_delivery_action_payment_selector, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BookingActivity activity = (BookingActivity) this.owner;
                int staticMarker = BookingActivity.STATIC_MARKER;
                m_2.e(activity, "this$0");
                ActivityBookingBinding binding = activity.binding;
                if (binding == null) {
                    m_2.o("binding");
                    throw null;
                }
                // The container's existing LayoutParams object is modified and then set back,
                // because changing its height field alone does not make the view apply it until
                // setLayoutParams() is called.
                ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
                layoutParams.height = -1;
                ActivityBookingBinding binding2 = activity.binding;
                // binding is read twice, so both reads must see a non-null value; a null at either
                // point calls m_2.o, and throw null then raises a NullPointerException.
                if (binding2 == null) {
                    m_2.o("binding");
                    throw null;
                }
                binding2.container.setLayoutParams(layoutParams);
                return;
            default:
                ElnoViaFragment fragment = (ElnoViaFragment) this.owner;
                m_2.e(fragment, "this$0");
                k_2 navController2 = fragment.getNavController();
                if (navController2 != null) {
                    navController2.l(R.id_2.nav_graph_booking_action_play_store_rating_dialog_fragment, null, null);
                    return;
                }
                return;
        }
    }
}
