package app.di

import com.lehweride2.passengerapp.R

/** Dialog Event which handles promo code no longer valid error */
object PromoCodeInvalidErrorEvent : DialogEvent(
    titleRes = R.string.promo_code_invalid_error_title,
    messageRes = R.string.promo_code_invalid_error_description
)
