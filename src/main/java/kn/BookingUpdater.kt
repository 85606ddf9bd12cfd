/*
 * The booking repository, under the name BookingUpdater this package's callers use.
 */
package kn

typealias BookingUpdater = booking.BookingRepository
