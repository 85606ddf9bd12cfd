package app.ui.offer

import androidx.annotation.DrawableRes
import common.PromoInputState

/**
 * The offer shown on the offer sheet: its vehicle, seats, fare and the applied promo code's
 * discount. [onFleetClick], when the fleet has other offers, opens the fleet's vehicle list.
 */
data class OfferItem(
    val id: String,
    val name: String,
    val description: String?,
    @DrawableRes val iconRes: Int,
    val passengers: String,
    val price: String,
    val priceLabel: String?,
    val fareNote: String?,
    val discount: PromoInputState<String>,
    val isSpecialVehicle: Boolean,
    val onFleetClick: ((String) -> Unit)?,
)
