package booking.date

import bookingdate.GetBookingDateUseCase

/** The booking's pickup time, as the date sheet calls the use case. */
suspend operator fun GetBookingDateUseCase.invoke() = fetch()
