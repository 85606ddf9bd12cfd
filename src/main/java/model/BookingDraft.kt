/*
 * Lets this package's callers write booking.BookingDraft as BookingDraft.
 */
package model

typealias BookingDraft = booking.BookingDraft
