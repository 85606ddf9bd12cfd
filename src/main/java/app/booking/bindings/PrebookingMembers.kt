package app.booking.bindings

import app.offer.OfferViewModelImpl

// The pre-booking's steps under the names the bindings call them.

/** Reads the booking's pickup time again; the book button shows it. */
fun OfferViewModelImpl.fetchPreBookingDate() = fetchDate()
