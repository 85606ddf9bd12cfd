package com.belronex.core.domain.model.pairing

import java.io.Serializable

/**
 * What a pairing shows of the driver to pair with: the vehicle, who drives it, and how many digits
 * the code its display shows has. It travels between screens as a navigation argument.
 */
data class DomainPairingInfo(
    val vehicleId: String = "",
    val driverName: String? = null,
    val driverImageUrl: String? = null,
    val vehicleDescription: String? = null,
    val codeLength: Int = 4,
) : Serializable
