/*
 * No-argument callback bound to a PaymentMethodsViewModel, and each invocation calls refresh on
 * that view model.
 */
package app.booking.bindings

import app.payment.viewmodel.PaymentMethodsViewModel
import bw.k_2 as FunctionReferenceImpl

class PaymentMethodUpdatedAction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PaymentMethodsViewModel::class.java, "onPaymentMethodUpdated", "onPaymentMethodUpdated()V", 0),
    () -> Unit {

    override fun invoke() =
        (receiver as PaymentMethodsViewModel).refresh()

}
