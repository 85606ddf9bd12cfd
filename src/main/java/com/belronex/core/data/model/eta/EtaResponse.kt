package com.belronex.core.data.model.eta

/** The backend's pickup ETA: [duration] in minutes, null when no driver can come. */
data class EtaResponse(val duration: Double? = null)
