package app.details

/** A row of the driver details' options: [items.CardDetails] (the card screen's options list). */
typealias DetailRow = items.CardDetails
