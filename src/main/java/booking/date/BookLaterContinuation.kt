package booking.date

/**
 * Saves the selected date and time.
 */
suspend fun DateViewModel.bookLaterContinuation() {
    // The selection is null until fetchDate completes, which would clear the time.
    saveDate(selectedDateTime)
}
