package app.preferredoffer

import app.domain.offer.Offer
import currentoffer.CurrentOfferRepository
import result.DataResult
import result.Result

/** The offer saved on the current booking, which the offer sheet selects again. */
class GetPreferredOfferUseCase(private val currentOffer: CurrentOfferRepository) {
    suspend operator fun invoke(): DataResult<Offer> = when (val result = currentOffer.getCurrentOffer()) {
        is Result.Success -> DataResult.Success(result.data)
        is Result.Error -> DataResult.Error(result.error)
    }
}
