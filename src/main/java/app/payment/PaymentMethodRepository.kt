package app.payment

import android.content.Context
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R

/** The passenger's payment methods as the screens show them. */
interface PaymentMethodRepository {
    /** [paymentMethod]'s text (a card's last digits, with its brand when [includeCardBrand]). */
    suspend fun getDisplayText(paymentMethod: DomainPaymentMethod, includeCardBrand: Boolean): String?
}

/**
 * The payment methods' texts, from the app's resources: a card's last four digits (with its brand's
 * name first when asked), or the card label; cash. (PaymentMethodKt's getDescription words every
 * kind of method.)
 */
class PaymentMethodTexts(private val context: Context) : PaymentMethodRepository {
    override suspend fun getDisplayText(paymentMethod: DomainPaymentMethod, includeCardBrand: Boolean): String? =
        when (paymentMethod) {
            is DomainCard -> paymentMethod.last4?.let { last4 ->
                context.getString(R.string.credit_card_display_format, last4).let { digits ->
                    if (includeCardBrand && paymentMethod.brand != null) "${paymentMethod.brand.name} - $digits" else digits
                }
            } ?: context.getString(R.string.payment_method_card_label)
            is DomainCash -> context.getString(R.string.payment_method_pay_by_cash)
            else -> null
        }
}
