/*
 * Exposes app.booking.details.BookingDetailsViewModel here; both names refer to one type.
 */
package booking.details

typealias BookingDetailsViewModel = app.booking.details.BookingDetailsViewModel
