package booking

/** The offer of a fleet under the name this package's callers use. */
typealias DomainOffer = com.belronex.core.domain.model.booking.DomainOffer
