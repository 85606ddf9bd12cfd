package bookingrepository

/** The current booking's store (booking.BookingRepository) under the name this package's callers use. */
typealias BookingRepository = booking.BookingRepository
