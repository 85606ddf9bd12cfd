/*
 * Lets callers name booking.BookingDraft under this domain package.
 */
package app.domain

typealias BookingDraft = booking.BookingDraft
