/*
 * Suspending no-argument callback that calls goToStore on the bound DriverFlowNavigator and
 * returns its result as Any?.
 */
package app.booking.bindings

import driver.navigation.DriverFlowNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class StoreAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        DriverFlowNavigator::class.java,
        "goToStore",
        "goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val navigator = receiver as DriverFlowNavigator
        return navigator.goToStore()
    }

}
