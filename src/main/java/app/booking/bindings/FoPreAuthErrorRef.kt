/*
 * Lets the non-suspending onBackFromPaymentAuthorizationOnPreAuthError stand where a function
 * taking a continuation is expected; the arity 1 counts that continuation.
 */
package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import navigation.AddressFlowNavigator

class FoPreAuthErrorRef(addressFlowNavigator: Any?) : AdaptedFunctionReference(
    1, addressFlowNavigator, AddressFlowNavigator::class.java, "onBackFromPaymentAuthorizationOnPreAuthError", "onBackFromPaymentAuthorizationOnPreAuthError()V", 4
), (Continuation<Unit>) -> Any? {

    /**
     * p1 is ignored because the target neither suspends nor takes arguments.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        (receiver as AddressFlowNavigator).onBackFromPaymentAuthorizationOnPreAuthError()
        // Returning Unit rather than the suspension marker tells the caller the call finished at
        // once.
        return Unit
    }
}
