package base

import analytics.AnalyticsEvent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import com.lehweride2.passengerapp.R
import tracking.EventDispatcher

// The base view model's calls in the form the delivery order form makes them.

/** [viewModel]'s string for [resId]. */
fun getStringResource(viewModel: BaseViewModel, @StringRes resId: Int): String = viewModel.getString(resId)

/** Sends [event] through [dispatcher], on behalf of [viewModel]. */
fun trackEvent(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) = viewModel.track(dispatcher, event)

/** The icon of a payment method: Google Pay's, a card's for the others, and the add icon while there is none. */
@DrawableRes
fun getIcon(paymentMethod: DomainPaymentMethod?): Int = when (paymentMethod) {
    null -> R.drawable.ic_add
    is DomainGooglePay -> R.drawable.ic_google_pay
    else -> R.drawable.ic_generic_card
}
