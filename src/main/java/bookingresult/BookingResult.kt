package bookingresult

import booking.BookingDraft
import errors.AppError

/** The passenger's current booking as the booking repository reads it. */
sealed class BookingResult : wi.BookingState, app.fetch.FetchResult {
    /** A booking not placed yet, whose fields may still change. */
    data class NotPlacedBooking(val data: BookingDraft) : BookingResult() {
        val draft: BookingDraft get() = data
    }

    /** A booking the backend has taken, which has a [BookingDraft.status]. */
    data class PlacedBooking(val data: BookingDraft) : BookingResult()

    /** The current booking could not be read. */
    data class Error(val error: AppError? = null) : BookingResult()
}
