package draftrestore

import booking.BookingRepository
import bookingresult.BookingResult
import draft.DraftResult

/** The current booking, as the home map takes it up. */
class LoadBookingDraftUseCase(private val repository: BookingRepository) {
    /** An unplaced booking with no address yet, like one that can't be read, starts anew. */
    suspend fun execute(): DraftResult = when (val current = repository.getCurrentBooking()) {
        is BookingResult.PlacedBooking -> DraftResult.Refreshed(current.data)
        is BookingResult.NotPlacedBooking -> current.draft.takeIf {
            it.pickup != null || it.destination != null || !it.vias.isNullOrEmpty()
        }?.let { DraftResult.Restored(it) } ?: DraftResult.Empty
        is BookingResult.Error -> DraftResult.Empty
    }
}
