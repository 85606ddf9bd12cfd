/*
 * Adapts the suspend function onBackFromPaymentAuthorizationPressed on an AddressFlowNavigator
 * into a one-argument function; the arity 1 counts the continuation, the only argument.
 */
package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoBackFromPaymentAuthRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    1, addressFlowNavigator, AddressFlowNavigator::class.java, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {

    /**
     * The navigator's return value is passed through unchanged, so it may be the coroutine
     * suspension marker.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (receiver as AddressFlowNavigator).onBackFromPaymentAuthorizationPressed(p1)
    }
}
