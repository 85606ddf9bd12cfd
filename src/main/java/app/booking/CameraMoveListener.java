/*
 * Recomputes the zoom-dependent booking visuals as the Google Map camera moves, but acts only when
 * the normalized zoom level changes. It reads the live zoom from the activity's map and passes it
 * through normalizeZoom. On a change, it stores the result in lastZoom and calls updateForZoom
 * with the stage supplied by the view model's stageProvider.
 */
package app.booking;

import ad.BookingViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.belronex.booking.presentation.BookingActivity;

import app.bookingdetails.BookingStage;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {

    public final BookingActivity activity;

    @Override
    public final void onCameraMove() {
        BookingActivity activity = this.activity;
        int i = BookingActivity.CLASS_ID;
        bw.m_2.e(activity, "this$0");
        GoogleMap googleMap = activity.googleMap;
        Float f = null;
        // With no map or no camera position, the zoom passed on is null, and normalizeZoom decides
        // the value.
        CameraPosition cameraPosition = googleMap != null ? googleMap.getCameraPosition() : null;
        if (cameraPosition != null) {
            f = Float.valueOf(cameraPosition.zoom);
        }
        float r = activity.normalizeZoom(f);
        // Comparing with the stored lastZoom keeps updateForZoom from running on every camera
        // frame. Example: with lastZoom 15, frames that normalize to 15, 15 and 16 cause exactly
        // one update, at 16.
        if (!(activity.lastZoom == r)) {
            activity.lastZoom = r;
            activity.updateForZoom((BookingStage) ((aw.a_2) ((BookingViewModel) activity.getViewModel()).stageProvider).invoke());
        }
    }

    public CameraMoveListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }
}
