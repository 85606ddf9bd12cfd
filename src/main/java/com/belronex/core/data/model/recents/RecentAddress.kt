package com.belronex.core.data.model.recents

/** One of the passenger's recent addresses, as the backend sends it. */
data class RecentAddress(
    val id: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationTypes: List<String>? = null,
)
