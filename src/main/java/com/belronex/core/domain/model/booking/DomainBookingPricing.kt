package com.belronex.core.domain.model.booking

import java.io.Serializable

/** The fees a booking may charge beyond its fare: for a late cancellation, for not showing up. */
data class DomainBookingPricing(
    val cancellationFees: Double? = null,
    val noShowFee: Double? = null,
) : Serializable
