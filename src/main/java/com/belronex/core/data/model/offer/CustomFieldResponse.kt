package com.belronex.core.data.model.offer

/** A custom field that the passenger's company asks of its bookings, and the booking's value for it. */
data class CustomFieldResponse(
    val id: String? = null,
    val label: String? = null,
    val required: Boolean? = null,
    val value: String? = null,
)
