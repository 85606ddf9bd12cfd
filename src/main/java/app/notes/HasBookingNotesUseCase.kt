package app.notes

import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import result.PaymentOutcome

/** Done when the current booking has notes to the driver. */
class HasBookingNotesUseCase(private val bookings: BookingRepository) {
    suspend operator fun invoke(): PaymentOutcome =
        if (bookings.currentDraft()?.notes.isNullOrBlank()) PaymentOutcome.Error(AppError("no notes"))
        else PaymentOutcome.EmptyOutcome
}
