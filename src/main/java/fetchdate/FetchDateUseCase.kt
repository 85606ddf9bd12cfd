package fetchdate

/** [bookingdate.GetBookingDateUseCase], under the name the date sheet's view model reads it. */
typealias FetchDateUseCase = bookingdate.GetBookingDateUseCase
