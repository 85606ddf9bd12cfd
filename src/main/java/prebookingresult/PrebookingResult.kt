package prebookingresult

import booking.BookingDraft

/** The pre-booking being edited, or why it could not be read. */
sealed class PrebookingResult {
    data class Success(val booking: BookingDraft) : PrebookingResult()
    object Error : PrebookingResult()
}
