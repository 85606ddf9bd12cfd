/*
 * Wraps a PaymentFlowNavigator as a no-argument function whose invocation calls goBack on the
 * stored receiver.
 */
package bindings

import payment.PaymentFlowNavigator

class GoBackAltRef(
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
