package app.preferredoffer

import app.domain.fleets.FleetsResult
import app.domain.offer.Offer
import currentoffer.CurrentOfferRepository
import errors.AppError
import fleet.FleetRepository
import result.DataResult
import result.Result

/**
 * The offer the offer sheet selects first: the one saved on the current booking while the route's
 * fleets still offer it, else the first offer of the first fleet; an error when no fleet serves the
 * route.
 */
class GetPreferredOfferUseCase(
    private val currentOffer: CurrentOfferRepository,
    private val fleets: FleetRepository,
) {
    suspend operator fun invoke(): DataResult<Offer> {
        val offers = (fleets.fetchFleets() as? FleetsResult.Loaded)?.data?.fleets.orEmpty().flatMap { it.offers }
        val saved = (currentOffer.getCurrentOffer() as? Result.Success)?.data
        return (offers.firstOrNull { it.id == saved?.id } ?: offers.firstOrNull())
            ?.let { DataResult.Success(it) }
            ?: DataResult.Error(AppError("no offer for the route"))
    }
}
