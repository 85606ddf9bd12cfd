/*
 * Reads and writes the driver notes on the current booking draft that BookingRepository holds;
 * both calls fail with an AppError when there is no current draft.
 */
package routing

import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import exporting.NotificationSource
import result.PaymentOutcome
import result.Result
import routingprefs.RoutingPreferences

/** The notes kept on the current booking at the backend, up to [maxNotesLength] characters. */
class BookingNotesRepository(
    private val bookings: BookingRepository,
    override val maxNotesLength: Int = 250,
) : RoutingRepository, RoutingPreferences, NotificationSource {

    override suspend fun getNotes(): Result<String> =
        bookings.currentDraft()?.let { Result.Success(it.notes.orEmpty()) } ?: Result.Error(AppError("Unable to fetch current booking."))

    /**
     * Notes are cut to maxNotesLength and blank text is stored as null: with the default 250, a
     * 300-character note keeps its first 250.
     */
    override suspend fun saveNotes(notes: String): PaymentOutcome =
        bookings.currentDraft()?.let { draft -> bookings.updateBooking(draft.also { it.notes = notes.take(maxNotesLength).ifBlank { null } }) }
            ?: PaymentOutcome.Error(AppError("Unable to fetch current booking."))
}
