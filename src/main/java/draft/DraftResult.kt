package draft

import booking.BookingDraft

/** The booking the home map starts from. */
sealed class DraftResult {
    /** A placed booking, read again: the map follows it from what it showed before. */
    data class Refreshed(val draft: BookingDraft) : DraftResult()

    /** A booking the passenger had started and not placed. */
    data class Restored(val draft: BookingDraft) : DraftResult()

    /** No booking to go on with: the map starts a new one. */
    data object Empty : DraftResult()
}
