/*
 * Binds a PaymentMethodRepository as a no-argument callback whose metadata names
 * onPaymentMethodUpdated while invoking it calls refresh.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import payment.PaymentMethodRepository

class XdPaymentMethodUpdatedRef(paymentMethodRepository: Any?) : FunctionReferenceImpl(
    0, paymentMethodRepository, PaymentMethodRepository::class.java, "onPaymentMethodUpdated", "onPaymentMethodUpdated()V", 0
), () -> Unit {

    /**
     * The cast is checked on every call.
     */
    override fun invoke() {
        (receiver as PaymentMethodRepository).refresh()
    }
}
