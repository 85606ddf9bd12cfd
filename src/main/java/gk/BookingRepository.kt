/*
 * Lets callers in this package refer to booking.BookingRepository as gk.BookingRepository.
 */
package gk

typealias BookingRepository = booking.BookingRepository
