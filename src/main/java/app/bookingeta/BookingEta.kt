package app.bookingeta

/** How many minutes a driver needs to reach the booking's pickup. */
data class BookingEta(val minutes: Int)
