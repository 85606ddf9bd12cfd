/*
 * Turns the stored PaymentFlowNavigator's goBack into a no-argument function, casting the receiver
 * on each call.
 */
package bindings

import payment.PaymentFlowNavigator

class GoBackRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    PaymentFlowNavigator::class.java,
    "goBack",
    "goBack()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as PaymentFlowNavigator).goBack()
}
