/*
 * Adapts the suspend function onBookingConfirmed on an AddressFlowNavigator into a function taking
 * only the continuation, which is why the arity is 1.
 */
package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoBookingConfirmedRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    1, addressFlowNavigator, AddressFlowNavigator::class.java, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {

    /**
     * The navigator's result, possibly the suspension marker, goes back to the caller unchanged.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (receiver as AddressFlowNavigator).onBookingConfirmed(p1)
    }
}
