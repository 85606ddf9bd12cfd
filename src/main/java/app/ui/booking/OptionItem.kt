package app.ui.booking

import androidx.annotation.DrawableRes

/** An option of the offer sheet (promo code, pre-booking, notes): its icon, title, indicator and action. */
data class OptionItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val indicator: OptionIndicator,
    val onClick: () -> Unit,
)
