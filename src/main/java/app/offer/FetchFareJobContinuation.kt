/*
 * Fetches one offer's fare and, on success, stores it, updates the offers and logs an event;
 * errors change nothing.
 */
package app.offer

import analytics.trackEvent
import fare.FareQuote
import offers.DomainOffer
import result.Result
import tracking.FareFetchedEvent

internal class FetchFareJobContinuation(
    private val viewModel: OfferViewModelImpl,
    private val offer: DomainOffer,
) {
    suspend fun invoke() {
        val result = viewModel.sessionRepository.fetchFare(offer)
        if (result is Result.ResultSuccess<*>) {
            // With no map entry for the offer the quote is dropped, yet the update and tracking
            // still run.
            viewModel.offerInfoMap[offer]?.domainFare = result.data as FareQuote
            viewModel.updateOffers()
            trackEvent(viewModel, viewModel.analyticsTracker, FareFetchedEvent)
        }
    }
}
