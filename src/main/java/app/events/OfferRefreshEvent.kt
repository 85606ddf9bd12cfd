package app.events

/** The offer sheet is to read its offer again (app.booking.OfferObserver refreshes it). */
object OfferRefreshEvent
