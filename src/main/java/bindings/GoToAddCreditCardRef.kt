/*
 * Binds PaymentFlowNavigator.goToAddCreditCard to a no-argument function; a receiver of any other
 * type makes invoke throw on the cast.
 */
package bindings

import payment.PaymentFlowNavigator

class GoToAddCreditCardRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    PaymentFlowNavigator::class.java,
    "goToAddCreditCard",
    "goToAddCreditCard()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as PaymentFlowNavigator).goToAddCreditCard()
}
