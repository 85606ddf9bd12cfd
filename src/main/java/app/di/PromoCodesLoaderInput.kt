package app.di

import com.lehweride2.passengerapp.R

/**
 *  Loader shown for the promo code input.
 */
object PromoCodesLoaderInput : LoaderContent(
    R.string.promo_codes_loader_input
)
