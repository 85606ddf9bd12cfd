/*
 * Exposes goBack of a PaymentFlowNavigator receiver as a no-argument function returning Unit.
 */
package bindings

import payment.PaymentFlowNavigator

class GoBackOtherRef(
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
