package app.domain.offer

import com.belronex.core.domain.model.address.DomainAddress

/** The booking's route ends, as the offer sheet compares them to know when to fetch fleets again. */
data class BookingAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)
