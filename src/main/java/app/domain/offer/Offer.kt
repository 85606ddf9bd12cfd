package app.domain.offer

/** The offer of a fleet (com.belronex.core.domain.model.booking.DomainOffer) under the name the offer sheet uses. */
typealias Offer = com.belronex.core.domain.model.booking.DomainOffer
