/*
 * Adapts PaymentFlowNavigator's suspending onStepCompleted to a one-argument function that takes
 * the caller's Continuation and returns the call's result as Any?.
 */
package bindings

import payment.PaymentFlowNavigator
import kotlin.coroutines.Continuation

class OnStepCompletedAltRef(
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
