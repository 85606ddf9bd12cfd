/*
 * Gives a payment method's display texts: the title is the method's id, and the subtitle, message
 * and action are always null.
 */
package app.domain.payment

import android.content.Context
import app.payment.DomainPaymentMethod

// TODO-PAY: with app.payment.PaymentMethodKt (payments).
fun DomainPaymentMethod.displayTitle(context: Context): String = id
fun DomainPaymentMethod.displaySubtitle(context: Context): String? = null
fun DomainPaymentMethod.displayMessage(context: Context): String? = null
fun DomainPaymentMethod.displayAction(context: Context): String? = null
