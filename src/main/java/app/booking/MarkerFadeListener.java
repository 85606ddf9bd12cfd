/*
 * Fades a Google Maps marker by setting its alpha to the animator's current animated fraction on
 * each frame, so a run from 0 to 1 takes it from transparent to opaque.
 */
package app.booking;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Marker;

public final class MarkerFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker marker;


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.marker.setAlpha(valueAnimator.getAnimatedFraction());
    }

    public MarkerFadeListener(Marker marker) {
        this.marker = marker;
    }
}
