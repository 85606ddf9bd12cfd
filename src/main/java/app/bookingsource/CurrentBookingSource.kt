/*
 * Gives booking.BookingRepository the name this package's callers use for it.
 */
package app.bookingsource

typealias CurrentBookingSource = booking.BookingRepository
