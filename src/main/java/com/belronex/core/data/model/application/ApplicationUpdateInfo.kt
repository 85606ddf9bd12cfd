package com.belronex.core.data.model.application

/**
 * What an update check found: the backend check fills all three fields, the Play check only
 * whether an (immediate) update applies.
 */
data class ApplicationUpdateInfo(
    val isUpdateRequired: Boolean,
    val isDeprecated: Boolean = false,
    val storeUrl: String? = null,
)
