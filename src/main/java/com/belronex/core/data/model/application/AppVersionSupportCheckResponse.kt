package com.belronex.core.data.model.application

/**
 * Body of the backend's app-version support check (JSON). Every field may be missing; the data
 * source treats a missing flag as false and passes storeUrl on as received.
 */
data class AppVersionSupportCheckResponse(
    val isUpdateRequired: Boolean? = null,
    val isDeprecated: Boolean? = null,
    val storeUrl: String? = null,
)
