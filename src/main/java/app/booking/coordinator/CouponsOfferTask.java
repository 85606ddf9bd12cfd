/*
 * Runnable whose classId picks both the owner type and the action. 0 sends a
 * PlaceBookingCoordinatorImpl's controller to the coupons action, 1 calls p() on a
 * PlaceDeliveryCoordinatorImpl's controller, and 2 sends a PairingCoordinatorImpl's controller to
 * the pending-ride-tracking action. Any other value updates a BookingActivity's container
 * background. In that last case the activity's banner fragment decides the result: a rounded
 * surface-coloured shape when the banner should show, otherwise no background.
 */
package app.booking.coordinator;

import android.content.res.ColorStateList;

import com.belronex.booking.presentation.BookingActivity;
import com.lehweride2.passengerapp.booking.R;

import app.booking.databinding.ActivityBookingBinding;
import app.booking.delivery.PlaceDeliveryCoordinatorImpl;
import app.di.BaseBannerFragment;
import app.pairing.tasks.PairingCoordinatorImpl;
import core.DeviceUtils;
import bw.m_2;
import c4.k_2;

public final class CouponsOfferTask implements Runnable {
    /** Selects the action that {@link #run()} performs. */
    public final int classId;
    /**
     * Cast in run() to the type its classId expects; a mismatch throws ClassCastException.
     */
    public final Object owner;

    public CouponsOfferTask(Object obj, int classId) {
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
                    navHostController.l(R.id_2.nav_graph_offer_action_coupons, null, null);
                    return;
                }
                return;
            case 1:
                PlaceDeliveryCoordinatorImpl deliveryCoordinator = (PlaceDeliveryCoordinatorImpl) this.owner;
                m_2.e(deliveryCoordinator, "this$0");
                k_2 navController = deliveryCoordinator.getNavController();
                if (navController != null) {
                    navController.p();
                    return;
                }
                return;
            case 2:
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) this.owner;
                m_2.e(pairingCoordinatorImpl, "$this_run");
                k_2 navController2 = pairingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    navController2.l(R.id_2.nav_graph_ride_tracking_action_pending_ride_tracking, null, null);
                    return;
                }
                return;
            default:
                BookingActivity activity = (BookingActivity) this.owner;
                int staticMarker = BookingActivity.STATIC_MARKER;
                m_2.e(activity, "this$0");
                BaseBannerFragment bannerFragment = activity.getBannerFragment();
                // showBanner becomes true only when a banner fragment exists and its
                // shouldShowBanner() returns true; a null fragment counts as no banner.
                boolean showBanner = false;
                if (bannerFragment != null && bannerFragment.shouldShowBanner()) {
                    showBanner = true;
                }
                if (!showBanner) {
                    ActivityBookingBinding binding = activity.binding;
                    // A null binding is not skipped: m_2.o is called, and if it returns, throw
                    // null raises a NullPointerException.
                    if (binding == null) {
                        m_2.o("binding");
                        throw null;
                    }
                    // Passing null removes any shape drawable set by an earlier run in which the
                    // banner was shown.
                    binding.container.setBackground(null);
                    return;
                }
                // Rounded-corner background filled with the theme's surface colour
                ua.j_2 shapeAppearance = ua.j_2.a(activity,
                        com.stripe.android.R.style.ShapeAppearance_MaterialComponents_MediumComponent,
                        com.lehweride2.passengerapp.R.style.ShapeAppearanceOverlay_RoundedCornerShape,
                        new ua.a_2(0)).a();
                ua.g_2 background = new ua.g_2(shapeAppearance);
                background.u(ColorStateList.valueOf(DeviceUtils.getColorFromAttr(activity, com.stripe.android.R.attr.colorSurface, null, false, 6)));
                ActivityBookingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    m_2.o("binding");
                    throw null;
                }
                // The binding is read again here, because the earlier local is declared inside the
                // no-banner block and is out of scope; the same null rule applies.
                binding2.container.setBackground(background);
                return;
        }
    }
}
