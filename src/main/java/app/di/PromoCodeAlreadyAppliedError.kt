package app.di

import com.lehweride2.passengerapp.R

/**
 *  Error dialog shown if the Promo code was already applied.
 */
object PromoCodeAlreadyAppliedError : DialogContent(
    title = R.string.promo_code_already_applied_error_title,
    description = R.string.promo_code_already_applied_error_description
)
