package booking

import bookingresult.BookingResult

/** The current booking, placed or not; null when it could not be read. */
suspend fun BookingRepository.currentDraft(): BookingDraft? = when (val current = getCurrentBooking()) {
    is BookingResult.NotPlacedBooking -> current.data
    is BookingResult.PlacedBooking -> current.data
    is BookingResult.Error -> null
}
