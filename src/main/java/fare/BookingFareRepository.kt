package fare

import booking.BookingRepository
import booking.currentDraft
import fleet.OfferNetworkRepository
import quote.DeliveryFare
import result.Result

/**
 * The fare of the current booking, as its confirmation shows it: the quote of its offer (a ride),
 * else the delivery's fare ([deliveries]).
 */
class BookingFareRepository(
    private val bookings: BookingRepository,
    private val offers: OfferNetworkRepository,
    private val deliveries: FareRepository,
) : FareRepository {
    override suspend fun getFare(): Result<DeliveryFare> {
        val offer = bookings.currentDraft()?.offer ?: return deliveries.getFare()
        return when (val quoted = offers.getQuote(offer)) {
            is Result.Success -> Result.Success(
                DeliveryFare(quoted.data.amount, if (quoted.data.fareType == FareType.RANGE) quote.FareType.Range else quote.FareType.Fixed, quoted.data.maxAmount)
            )
            is Result.Error -> quoted
        }
    }
}
