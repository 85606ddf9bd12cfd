package app.bookingmodel

/** Where the ride stands: the booking's status ([booking.BookingStatus]), as the ride tracking names it. */
typealias RideStatus = booking.BookingStatus
