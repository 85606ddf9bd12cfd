package activebooking

import booking.BookingDraft
import booking.BookingRepository
import bookingresult.BookingResult
import result.Result

/** The placed booking the passenger has, if any. */
class BookingInProgressUseCase(private val repository: BookingRepository) {
    /** It takes no parameter: callers pass null. A booking not placed yet is none. */
    suspend fun execute(@Suppress("UNUSED_PARAMETER") params: Unit?): Result<BookingDraft?> =
        when (val current = repository.getCurrentBooking()) {
            is BookingResult.PlacedBooking -> Result.Success(current.data)
            is BookingResult.NotPlacedBooking -> Result.Success(null)
            is BookingResult.Error -> Result.Error(current.error)
        }
}
