/*
 * Gives app.booking.details.BookingDetailsViewModel the name this package's callers use.
 */
package details

typealias BookingDetailsViewModel = app.booking.details.BookingDetailsViewModel
