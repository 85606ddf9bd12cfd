/*
 * Callable that records the booking-validation error-shown event through the view model's tracker.
 */
package app.offer

import events.BookingValidationEvents

internal class BookingValidationErrorShownAltRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, BookingValidationEvents.errorShown)
    }
}
