package app.di

import com.lehweride2.passengerapp.R

/**
 *  Error dialog shown if the Promo code expired.
 */
object PromoCodeExpiredError : DialogContent(
    title = R.string.promo_code_expired_error_title,
    description = R.string.promo_code_expired_error_description
)
