package app.payment

import android.content.Context

// The payment method texts of PaymentMethodKt, as members of the method (the pair and pay offer calls them so).

/** The display name, else the description, else an empty string. */
fun DomainPaymentMethod.getLabel(context: Context): String = getLabelOrEmpty(this, context)

fun DomainPaymentMethod.getDescription(context: Context, includeCardBrand: Boolean = false): String? =
    getDescription(this, context, includeCardBrand)

fun DomainPaymentMethod.getSubtitle(context: Context): String? = getSubtitle(this, context)

fun DomainPaymentMethod.getAccessibilityLabel(context: Context): String = getAccessibilityLabel(this, context)
