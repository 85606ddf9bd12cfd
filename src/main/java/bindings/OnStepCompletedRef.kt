/*
 * Exposes the suspending onStepCompleted of a PaymentFlowNavigator as a function of one
 * Continuation, passing it through and returning the result untouched.
 */
package bindings

import payment.PaymentFlowNavigator
import kotlin.coroutines.Continuation

class OnStepCompletedRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    PaymentFlowNavigator::class.java,
    "onStepCompleted",
    "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), aw.l_2<Continuation<*>, Any?> {
    override fun invoke(p0: Continuation<*>): Any? = (receiver as PaymentFlowNavigator).onStepCompleted(p0)
}
