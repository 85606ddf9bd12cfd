package payment

import android.content.Context
import app.payment.DomainPaymentMethod
import app.payment.getAccessibilityLabel
import app.payment.getLabel
import app.payment.getSubtitle

/** A payment method's label, subtitle and spoken description (app.payment's) under the names this package's callers use. */
fun DomainPaymentMethod.displayName(context: Context): String = getLabel(context)

fun DomainPaymentMethod.detailsLabel(context: Context): String? = getSubtitle(context)

fun DomainPaymentMethod.contentDescription(context: Context): String = getAccessibilityLabel(context)
