/*
 * Each invocation logs DestinationMarkerClickedEvent through the view model's bookingLogger from a
 * suspending call.
 */
package app.booking

import events.DestinationMarkerClickedEvent

internal class DestinationMarkerClickedAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.bookingLogger.log(DestinationMarkerClickedEvent)
    }
}
