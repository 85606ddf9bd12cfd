package com.belronex.core.data.model.offer

/** An offer as the backend sends and takes it (see DomainOffer). */
data class OfferResponse(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val fleetId: String? = null,
    val passengerCount: Int? = null,
    val vehicleType: Int? = null,
    val eta: Int? = null,
    val activeTime: String? = null,
)
