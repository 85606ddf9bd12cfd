package app.payment

import android.content.Context

/** [getIncompleteCardError] of PaymentMethodKt, as a member of the method (the delivery order form calls it so). */
fun DomainPaymentMethod.getIncompleteCardError(context: Context): String? = getIncompleteCardError(this, context)
