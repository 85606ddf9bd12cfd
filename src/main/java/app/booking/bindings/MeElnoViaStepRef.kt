package app.booking.bindings

import driver.DriverFlowNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to updateElnoViaStep; the single argument is the continuation, so the arity
 * is 1 with no other input.
 */
class MeElnoViaStepRef(driverFlowNavigator: Any?) : FunctionReferenceImpl(
    1, driverFlowNavigator, DriverFlowNavigator::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (receiver as DriverFlowNavigator).updateElnoViaStep(p1)
    }
}
