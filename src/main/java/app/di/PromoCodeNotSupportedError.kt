package app.di

import com.lehweride2.passengerapp.R

/**
 *  Error dialog shown if the Promo code is not supported.
 */
object PromoCodeNotSupportedError : DialogContent(
    title = R.string.promo_code_not_supported_error_title,
    description = R.string.promo_code_not_supported_error_description
)
