package app.di

import com.lehweride2.passengerapp.R

/** Dialog Event for the promo code account cash error */
object PromoCodeAccountCashErrorEvent : DialogEvent(
    titleResId = R.string.promo_code_account_cash_error_title,
    messageResId = R.string.promo_code_account_cash_error_description
)
