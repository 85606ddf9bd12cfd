package app.base

import android.app.Application
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.payment.DomainBusinessSolutionPayment
import app.payment.DomainCash
import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import base.BaseViewModel
import base.getFormattedString
import base.getString
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import fare.FareQuote
import fare.FareType

/** The application's string for [resId]. */
fun BaseViewModel.string(@StringRes resId: Int): String = getString(resId)

/** The application's string for [resId], formatted with [formatArgs]. */
fun BaseViewModel.formattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getFormattedString(resId, *formatArgs)

/** The application's plural for [quantity], formatted with [formatArg]. */
fun BaseViewModel.pluralString(@PluralsRes resId: Int, quantity: Int, formatArg: String): String =
    getApplication<Application>().resources.getQuantityString(resId, quantity, formatArg)

/** The note under a fare that is not fixed; null for a fixed fare or none. */
fun fareNote(context: Context, fare: FareQuote?): String? = when (fare?.fareType) {
    FareType.ESTIMATED, FareType.RANGE -> context.getString(R.string.offer_fare_note_estimated)
    else -> null
}

/** The icon of a payment method's kind; the add icon when there is none yet. */
@DrawableRes
fun paymentMethodIcon(paymentMethod: DomainPaymentMethod?): Int = when (paymentMethod) {
    null -> R.drawable.ic_add
    is DomainCard -> R.drawable.ic_generic_card
    is DomainGooglePay -> R.drawable.ic_google_pay
    is DomainBusinessSolutionPayment -> R.drawable.ic_business
    is DomainCash -> R.drawable.ic_cash
    else -> R.drawable.ic_generic_card
}
