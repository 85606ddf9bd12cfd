package app.di

import com.lehweride2.passengerapp.R

/** Dialog Event for the promo code account cash error */
object PromoCodeAccountCashErrorEvent : DialogEvent(
    titleRes = R.string.promo_code_account_cash_error_title,
    messageRes = R.string.promo_code_account_cash_error_description
)
