package com.belronex.core.data.model.address

/** An address as the backend sends and takes it: its text and its point. */
data class AddressResponse(
    val id: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationTypes: List<String>? = null,
)
