package draftsave

import booking.BookingDraft
import booking.BookingRepository
import result.Outcome

/** Keeps the booking the passenger is putting together as the current booking. */
class SaveBookingDraftUseCase(private val repository: BookingRepository) {
    /** How the save went: PaymentOutcome.EmptyOutcome or PaymentOutcome.Error. */
    suspend fun execute(draft: BookingDraft): Outcome = repository.updateBooking(draft)
}
