package bookingresult

import booking.BookingDraft
import errors.AppError

/** The payment authorization of the current booking, as [booking]'s status, or the error that kept it unread. */
sealed class BookingStatusResult {
    data class Success(val booking: BookingDraft) : BookingStatusResult()

    data class Error(val error: AppError? = null) : BookingStatusResult()
}
