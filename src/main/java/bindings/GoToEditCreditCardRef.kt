/*
 * Wraps a PaymentFlowNavigator as a one-argument function that forwards the given String to
 * goToEditCreditCard on the receiver.
 */
package bindings

import payment.PaymentFlowNavigator

class GoToEditCreditCardRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    PaymentFlowNavigator::class.java,
    "goToEditCreditCard",
    "goToEditCreditCard(Ljava/lang/String;)V",
    0,
), aw.l_2<String, kotlin.Unit> {
    override fun invoke(p0: String) = (receiver as PaymentFlowNavigator).goToEditCreditCard(p0)
}
