package prebookings

import booking.BookingRepository
import booking.currentDraft
import prebookingresult.PrebookingResult

/** The pre-booking that [bookings] holds (the one being edited). */
class GetPrebookingUseCase(private val bookings: BookingRepository) {
    suspend fun getPrebooking(): PrebookingResult =
        bookings.currentDraft()?.let { PrebookingResult.Success(it) } ?: PrebookingResult.Error
}
