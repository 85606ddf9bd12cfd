package app.tipstate

/** The driver details card's lines beside the driver (the card screen's item text): [items.CardDetails]. */
typealias TipState = items.CardDetails
