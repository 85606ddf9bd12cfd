/*
 * Adapts the suspend function end on a DriverFlowNavigator into a one-argument function taking the
 * continuation, hence the arity 1.
 */
package app.booking.bindings

import driver.DriverFlowNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class MeEndContinuationRefB(driverFlowNavigator: Any?) : FunctionReferenceImpl(
    1, driverFlowNavigator, DriverFlowNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {

    /**
     * end's return value, possibly the suspension marker, goes straight back to the caller.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (receiver as DriverFlowNavigator).end(p1)
    }
}
