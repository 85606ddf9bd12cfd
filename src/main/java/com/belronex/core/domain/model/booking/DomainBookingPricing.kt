package com.belronex.core.domain.model.booking

import java.io.Serializable

/** What a booking cost: its [totalPrice], null while it is not known. */
data class DomainBookingPricing(
    val totalPrice: Double? = null,
) : Serializable
