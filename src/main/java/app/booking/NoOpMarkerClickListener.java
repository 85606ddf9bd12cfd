/*
 * Marker click listener, shared through one static instance, that consumes every click by
 * returning true, so Google Maps skips its default behaviour of centring on the marker and opening
 * its info window.
 */
package app.booking;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.booking.presentation.BookingActivity;

public final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public static final NoOpMarkerClickListener instance = new NoOpMarkerClickListener();

    @Override
    public final boolean onMarkerClick(Marker marker) {
        int i = BookingActivity.CLASS_ID;
        bw.m_2.e(marker, "it");
        return true;
    }
}
