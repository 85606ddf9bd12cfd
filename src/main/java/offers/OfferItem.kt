package offers

/** The offer shown on the offer sheet (app.ui.offer.OfferItem) under the name this package's callers use. */
typealias OfferItem = app.ui.offer.OfferItem
