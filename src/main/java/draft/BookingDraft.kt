/*
 * Lets the draft package name booking.BookingDraft without importing the booking package.
 */
package draft

typealias BookingDraft = booking.BookingDraft
