package app.fares

import fare.FareQuote

/** The fares of the sheet's offers (the offer sheet's combined offers are worked out again when they change). */
class FareList(val fares: List<FareQuote>)
