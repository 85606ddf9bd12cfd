/*
 * Exposes booking.BookingStatus here, so both packages use one enum.
 */
package bookingmodel

typealias BookingStatus = booking.BookingStatus
