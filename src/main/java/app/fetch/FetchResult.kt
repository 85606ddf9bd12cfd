package app.fetch

/** [bookingresult.BookingResult] under the name the ETA's use case reads it. */
interface FetchResult {
    typealias Success = bookingresult.BookingResult.NotPlacedBooking
}
