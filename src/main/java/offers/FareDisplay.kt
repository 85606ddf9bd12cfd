package offers

/** A fare as the screens show it (faresummary.FareSummary) under the name this package's callers use. */
typealias FareDisplay = faresummary.FareSummary
