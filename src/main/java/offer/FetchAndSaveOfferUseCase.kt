/*
 * Turns the fleet list into one saved offer. The first offer of the first fleet goes to
 * offerStorage, and each fleet or save outcome is mapped to an OfferResult.
 */
package offer

import booking.OfferRepository
import errors.AppError
import fleet.FleetRepository
import offermodel.OfferResult
import app.domain.fleets.FleetsResult
import result.PaymentOutcome

/**
 * Fetches the fleets, takes the first offer of the first fleet and saves it to the current booking.
 */
class FetchAndSaveOfferUseCase(
    private val fleetRepository: FleetRepository,
    private val offerStorage: OfferRepository
) : FetchOfferUseCase {

    /**
     * An empty fleet response gives OfferResult.Empty, and any other non-success result gives a
     * Failure.
     */
    override suspend fun fetchOffer(): OfferResult {
        return when (val result = fleetRepository.fetchFleets()) {
            is FleetsResult.Success -> {
                val fleets = result.data.fleets
                // Offers from fleets after the first are never considered, even when the first
                // fleet has none.
                if (fleets.isEmpty() || fleets[0].offers.isEmpty()) {
                    OfferResult.Failure(AppError("No delivery offer found"))
                } else {
                    val offer = fleets[0].offers.first()
                    // Success returns the offer only after the save reports EmptyOutcome. A failed
                    // save turns into a Failure.
                    when (offerStorage.saveOffer(offer)) {
                        is PaymentOutcome.EmptyOutcome -> OfferResult.Success(offer)
                        is PaymentOutcome.OutcomeFailure -> OfferResult.Failure(AppError("Could not save offer to current booking"))
                    }
                }
            }
            is FleetsResult.EmptyResult -> OfferResult.Empty
            else -> OfferResult.Failure(AppError("Unable to fetch fleets"))
        }
    }
}
