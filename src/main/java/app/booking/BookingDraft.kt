/*
 * Lets this package name booking.BookingDraft without importing it.
 */
package app.booking

typealias BookingDraft = booking.BookingDraft
