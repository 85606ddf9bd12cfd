package booking

/** The booking's offer (offerrepository.OfferRepository) under the name this package's callers use. */
typealias OfferRepository = offerrepository.OfferRepository
