package offers

import com.belronex.core.domain.model.booking.DomainOffer
import fare.FareQuote
import result.Result

/** The fare of an offer for the current booking's route. */
interface OffersRepository {
    suspend fun getQuote(offer: DomainOffer): Result<FareQuote>

    /** [getQuote], under the name the offer sheet calls it. */
    suspend fun fetchFare(offer: DomainOffer): Result<FareQuote> = getQuote(offer)
}
