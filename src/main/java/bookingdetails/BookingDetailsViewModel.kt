package bookingdetails

/** The pickup screen's pickup part (app.booking.details) under the name this package's callers use. */
typealias BookingDetailsViewModel = app.booking.details.BookingDetailsViewModel
