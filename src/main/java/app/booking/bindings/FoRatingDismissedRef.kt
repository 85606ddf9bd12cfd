/*
 * Lets the non-suspending onRatingDismissed of an AddressFlowNavigator fill a slot that expects a
 * function of one continuation argument.
 */
package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import navigation.AddressFlowNavigator

class FoRatingDismissedRef(addressFlowNavigator: Any?) : AdaptedFunctionReference(
    1, addressFlowNavigator, AddressFlowNavigator::class.java, "onRatingDismissed", "onRatingDismissed()V", 4
), (Continuation<Unit>) -> Any? {

    /**
     * The continuation is unused, since the target runs to completion without suspending.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        (receiver as AddressFlowNavigator).onRatingDismissed()
        // Unit signals a completed result to the caller.
        return Unit
    }
}
