package app.repository

/** The passenger's bookings (booking.BookingRepository) under the name this package's callers use. */
typealias BookingRepository = booking.BookingRepository
