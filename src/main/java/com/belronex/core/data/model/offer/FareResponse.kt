package com.belronex.core.data.model.offer

/**
 * An offer's fare for a route as the backend sends it: [fareType] FIXED, ESTIMATED or RANGE (up to
 * [maxAmount]), [chargeType] STANDARD or PRIVATE_AIRPORT_FEE, and the surge [surcharge] if any.
 */
data class FareResponse(
    val amount: Double? = null,
    val maxAmount: Double? = null,
    val fareType: String? = null,
    val chargeType: String? = null,
    val surcharge: MonetaryAmountResponse? = null,
)
