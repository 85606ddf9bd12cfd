package bookinginfo

/** The booking's summary (bookingsummary.BookingSummary) under the name the offer screen uses. */
typealias BookingDetails = bookingsummary.BookingSummary
