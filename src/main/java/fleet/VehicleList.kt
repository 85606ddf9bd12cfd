package fleet

import com.belronex.core.domain.model.booking.DomainOffer

/** The vehicles (offers) of one fleet for the booking's route. */
data class VehicleList(val items: List<DomainOffer>)
