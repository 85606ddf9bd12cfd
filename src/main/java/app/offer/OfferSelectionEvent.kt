package app.offer

/** An offer was chosen away from the sheet: the sheet reads its offer and selection again. */
data object OfferSelectionEvent
