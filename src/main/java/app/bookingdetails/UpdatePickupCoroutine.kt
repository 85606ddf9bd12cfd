package app.bookingdetails

import app.booking.PickupSelection
import app.booking.details.BookingDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A place picked on the pickup screen becomes the booking's pickup ([BookingDetailsViewModel.updatePickup]). */
class UpdatePickupCoroutine(
    private val selection: PickupSelection,
    private val viewModel: BookingDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePickup(selection)
}
