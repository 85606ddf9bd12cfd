package booking.usecase

import model.BookingDraft
import result.Result

/** Updates the given booking and then confirms it. */
interface UpdateAndConfirmUseCase {
    /**
     * Returns an error result if either the update or the confirmation fails.
     */
    suspend fun updateAndConfirm(book: BookingDraft): Result<BookingDraft>
}
