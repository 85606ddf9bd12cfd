package bookingrepository

typealias BookingRepository = booking.BookingRepository
