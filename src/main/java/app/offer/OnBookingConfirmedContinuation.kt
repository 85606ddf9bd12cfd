/*
 * Invoking it runs the view model's onBookingCancelled handler.
 */
package app.offer

internal class OnBookingConfirmedContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() { viewModel.onBookingCancelled() }
}
