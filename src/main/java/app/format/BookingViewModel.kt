/*
 * Gives ad.BookingViewModel the name this package's callers use.
 */
package app.format

typealias BookingViewModel = ad.BookingViewModel
