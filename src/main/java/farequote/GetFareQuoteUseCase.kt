package farequote

import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import offers.OffersRepository
import result.Result

/** The fare of the offer chosen for the booking that [bookings] holds, as [fares] quotes it for its route. */
class GetFareQuoteUseCase(private val fares: OffersRepository, private val bookings: BookingRepository) {
    suspend fun getFareQuote(): Result<FareQuote> {
        val offer = bookings.currentDraft()?.offer ?: return Result.Error(AppError("no offer chosen"))
        return fares.getQuote(offer)
    }
}
