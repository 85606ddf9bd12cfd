/*
 * Passes every latitude and longitude pair to the view model's fetchLocationForCoordinates, with
 * false for all three flags.
 */
package app.booking

import com.belronex.booking.presentation.BookingActivity

internal class CameraMoveLambda(
    private val activity: BookingActivity
) : Function2<Double, Double, Unit> {

    override fun invoke(latitude: Double, longitude: Double) {
        activity.viewModel.fetchLocationForCoordinates(latitude, longitude, false, false, false)
    }
}
