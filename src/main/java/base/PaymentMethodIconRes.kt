package base

import app.payment.DomainPaymentMethod

/** The icon of [paymentMethod] (app.presentation.base.paymentMethodIconRes) under the name this package's callers use. */
fun paymentMethodIconRes(paymentMethod: DomainPaymentMethod?): Int = app.presentation.base.paymentMethodIconRes(paymentMethod)
