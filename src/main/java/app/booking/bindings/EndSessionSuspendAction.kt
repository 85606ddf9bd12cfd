/*
 * Binds DriverFlowNavigator.end with the same arity and signature as EndSessionAction, and
 * invoking it suspends until end returns.
 */
package app.booking.bindings

import driver.navigation.DriverFlowNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class EndSessionSuspendAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        DriverFlowNavigator::class.java,
        "end",
        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val navigator = receiver as DriverFlowNavigator
        return navigator.end()
    }

}
