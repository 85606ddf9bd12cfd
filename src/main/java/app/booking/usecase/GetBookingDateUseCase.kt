/*
 * Gives bookingdate.GetBookingDateUseCase the name this package's callers use.
 */
package app.booking.usecase

typealias GetBookingDateUseCase = bookingdate.GetBookingDateUseCase
