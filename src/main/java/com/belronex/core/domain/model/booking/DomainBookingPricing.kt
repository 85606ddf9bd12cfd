package com.belronex.core.domain.model.booking

import java.io.Serializable

/**
 * What a booking costs: its [totalPrice] (null while it is not known), and the fees it may charge
 * beyond its fare, for a late cancellation and for not showing up.
 */
data class DomainBookingPricing(
    val totalPrice: Double? = null,
    val cancellationFees: Double? = null,
    val noShowFee: Double? = null,
) : Serializable
