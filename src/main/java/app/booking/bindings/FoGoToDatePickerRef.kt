/*
 * Adapts the suspend function goToDatePicker on an AddressFlowNavigator into a three-argument
 * function; the arity 3 counts two ZonedDateTime values plus the continuation.
 */
package app.booking.bindings

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoGoToDatePickerRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    3, addressFlowNavigator, AddressFlowNavigator::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (ZonedDateTime, ZonedDateTime, Continuation<Unit>) -> Any? {

    /**
     * p1 and p2 go to goToDatePicker in the same order, and its result, possibly the suspension
     * marker, is returned unchanged.
     */
    override fun invoke(p1: ZonedDateTime, p2: ZonedDateTime, p3: Continuation<Unit>): Any? {
        return (receiver as AddressFlowNavigator).goToDatePicker(p1, p2, p3)
    }
}
