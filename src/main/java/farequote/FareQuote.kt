package farequote

/** The fare of an offer (fare.FareQuote) under the name this package's callers use. */
typealias FareQuote = fare.FareQuote
