/*
 * Handles a book-later click by logging the click event and then closing the offer.
 */
package app.offer

import events.BookLaterEvents

internal class OnBookLaterClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, BookLaterEvents.clicked)
        viewModel.onOfferClosed()
    }
}
