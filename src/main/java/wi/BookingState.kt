package wi

/** [bookingresult.BookingResult] under the name the address updater reads it. */
interface BookingState {
    typealias NotPlacedBooking = bookingresult.BookingResult.NotPlacedBooking
}
