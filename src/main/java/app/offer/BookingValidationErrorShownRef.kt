/*
 * On invoke, logs the booking-validation error-shown event via the view model's analytics tracker.
 */
package app.offer

import events.BookingValidationEvents

internal class BookingValidationErrorShownRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, BookingValidationEvents.errorShown)
    }
}
