/*
 * Builds marker options from position, zIndex and title, then adds the marker to googleMap.
 */
package app.booking

import com.belronex.booking.presentation.BookingActivity
import location.GeoPoint

internal class NewMarkerCoroutine(
    private val activity: BookingActivity,
    private val position: GeoPoint?,
    private val zIndex: Float?,
    private val title: String?
) {

    suspend operator fun invoke() {
        activity.createDriverMapMarkerOptions(position, zIndex, title)?.let { markerOptions ->
            activity.googleMap?.addMarker(markerOptions)?.let { marker ->
                activity.driverMarker?.remove()
                // The old driverMarker is removed only after addMarker returns a marker. If the
                // options, the map or the new marker is null, the old marker stays.
                activity.driverMarker = marker
            }
        }
    }
}
