package offermodel

import com.belronex.core.domain.model.booking.DomainOffer
import errors.AppError

/** The offer fetched and saved for a delivery: [Success], [Empty] when no fleet serves it, or [Failure]. */
sealed class OfferResult {
    data class Success(val offer: DomainOffer) : OfferResult()
    object Empty : OfferResult()
    data class Failure(val error: AppError) : OfferResult()
}
