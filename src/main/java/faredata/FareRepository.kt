package faredata

/** The fare of an offer for a route (offers.OffersRepository) under the name this package's callers use. */
typealias FareRepository = offers.OffersRepository
