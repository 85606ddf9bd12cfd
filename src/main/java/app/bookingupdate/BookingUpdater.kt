/*
 * Gives booking.BookingRepository a second name under which this package's callers reach it.
 */
package app.bookingupdate

typealias BookingUpdater = booking.BookingRepository
