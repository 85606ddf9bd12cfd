package app.di

import com.lehweride2.passengerapp.R

/**
 *  Error dialog shown if user attempts to request a booking with a promo code with an expiry date but the time they will be travelling at is after the expiry date.
 */
object PromoCodeExpiryPrebookingError : DialogContent(
    title = R.string.promo_code_expiry_prebooking_error_title,
    description = R.string.promo_code_expiry_prebooking_error_description
)
