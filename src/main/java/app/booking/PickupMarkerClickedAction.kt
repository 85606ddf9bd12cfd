/*
 * Each invocation logs PickupMarkerClickedEvent through the view model's bookingLogger from a
 * suspending call.
 */
package app.booking

import events.PickupMarkerClickedEvent

internal class PickupMarkerClickedAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.bookingLogger.log(PickupMarkerClickedEvent)
    }
}
