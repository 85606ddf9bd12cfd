/*
 * Holds the driver photo URL, name and vehicle text for the code screen. All three are optional.
 */
package app.pairing.ui

import common.PromoInputState

data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PromoInputState<String>? = null,
    val vehicleDescription: PromoInputState<String>? = null
)
