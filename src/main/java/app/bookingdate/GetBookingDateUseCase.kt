package app.bookingdate

/** [bookingdate.GetBookingDateUseCase], under the name this package's callers use. */
typealias GetBookingDateUseCase = bookingdate.GetBookingDateUseCase
