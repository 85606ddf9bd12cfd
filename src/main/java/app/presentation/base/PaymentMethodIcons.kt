package app.presentation.base

import androidx.annotation.DrawableRes
import app.payment.CardBrand
import app.payment.DomainBusinessSolutionPayment
import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R

/** The icon of [paymentMethod]: its card's brand, Google Pay, a business account; 0 for none (cash). */
@DrawableRes
fun paymentMethodIconRes(paymentMethod: DomainPaymentMethod?): Int = when (paymentMethod) {
    is DomainCard -> if (paymentMethod.brand == CardBrand.AMEX) R.drawable.ic_card_amex else R.drawable.ic_generic_card
    is DomainGooglePay -> R.drawable.ic_google_pay
    is DomainBusinessSolutionPayment -> R.drawable.ic_business
    else -> 0
}
