package com.belronex.core.data.model.offer

/** An amount of money or a percentage ([type] AMOUNT or PERCENTAGE), as the backend sends it. */
data class MonetaryAmountResponse(val amount: Double? = null, val type: String? = null)
