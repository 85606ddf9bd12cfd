package com.belronex.core.data.model.offer

/** A fleet for a route as the backend sends it; [type] 2 is a partner fleet. */
data class FleetResponse(
    val id: String? = null,
    val name: String? = null,
    val type: Int? = null,
    val offers: List<OfferResponse>? = null,
)
