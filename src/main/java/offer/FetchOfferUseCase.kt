package offer

import offermodel.OfferResult

/**
 * Fetches a delivery offer and reports the outcome.
 */
interface FetchOfferUseCase {
    /**
     * The outcome is carried in OfferResult rather than thrown.
     */
    suspend fun fetchOffer(): OfferResult
}
