package offers

/** The offer of a fleet (com.belronex.core.domain.model.booking.DomainOffer) under the name this package's callers use. */
typealias DomainOffer = com.belronex.core.domain.model.booking.DomainOffer
