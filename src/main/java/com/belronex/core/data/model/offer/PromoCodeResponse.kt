package com.belronex.core.data.model.offer

/** A promo code as the backend sends it; [expiryDate] is ISO-8601 with its offset. */
data class PromoCodeResponse(
    val id: String? = null,
    val name: String? = null,
    val discount: MonetaryAmountResponse? = null,
    val expiryDate: String? = null,
    val fleetId: String? = null,
)
