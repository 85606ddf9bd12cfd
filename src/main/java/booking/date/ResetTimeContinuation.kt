package booking.date

/**
 * Saves no date, resetting the booking time.
 */
suspend fun DateViewModel.resetTimeContinuation() {
    // Null tells the save use case to clear the booking time.
    saveDate(null)
}
