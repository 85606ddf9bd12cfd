/*
 * Gives the booking activity direct references to its layout's views. inflate() builds the layout
 * and hands its root to bind(), which finds each view by id and passes them all to the private
 * constructor. The fields are final and set only there, so one binding always points at the one
 * view tree it was built from. getRoot() returns the top CoordinatorLayout for the activity to
 * show.
 */
package app.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lehweride2.passengerapp.R;

/**
 * The view binding of layout/activity_booking.xml (what the Android build generates for a layout).
 */
public final class ActivityBookingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * The fragment container for the booking screens. Its id name, activity_booking_nav_host, is
     * the one PlaceBookingCoordinatorImpl looks up to get the navigation controller it drives.
     */
    @NonNull
    public final FragmentContainerView activityBookingNavHost;

    @NonNull
    public final LinearLayout bookingPickupCard;

    @NonNull
    public final TextView bookingPickupAddress;

    @NonNull
    public final TextView bookingPickupEta;

    @NonNull
    public final ImageButton bookingLocateMe;

    /**
     * Private: instances come only from bind(), which fills every argument in this same order.
     */
    private ActivityBookingBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout container,
            @NonNull FrameLayout bannerContainer, @NonNull FragmentContainerView activityBookingNavHost,
            @NonNull LinearLayout bookingPickupCard, @NonNull TextView bookingPickupAddress,
            @NonNull TextView bookingPickupEta, @NonNull ImageButton bookingLocateMe) {
        this.rootView = rootView;
        this.container = container;
        this.bannerContainer = bannerContainer;
        this.activityBookingNavHost = activityBookingNavHost;
        this.bookingPickupCard = bookingPickupCard;
        this.bookingPickupAddress = bookingPickupAddress;
        this.bookingPickupEta = bookingPickupEta;
        this.bookingLocateMe = bookingLocateMe;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself, for example as the activity's content view.
        return bind(inflater.inflate(R.layout.activity_booking, null, false));
    }

    @NonNull
    public static ActivityBookingBinding bind(@NonNull View rootView) {
        // The root is cast to CoordinatorLayout, so bind() works only on a view whose top element
        // is one. The ids are looked up below it in the order the constructor takes them.
        return new ActivityBookingBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.banner_container),
                rootView.findViewById(R.id.activity_booking_nav_host),
                rootView.findViewById(R.id.booking_pickup_card),
                rootView.findViewById(R.id.booking_pickup_address),
                rootView.findViewById(R.id.booking_pickup_eta),
                rootView.findViewById(R.id.booking_locate_me));
    }
}
