package restore

import booking.BookingDraft
import booking.BookingRepository

/** Puts [BookingDraft] back as the pre-booking that [bookings] holds, undoing the edits not saved. */
class RestorePrebookingUseCase(private val bookings: BookingRepository) {
    suspend fun restore(booking: BookingDraft) {
        bookings.updateBooking(booking)
    }
}
