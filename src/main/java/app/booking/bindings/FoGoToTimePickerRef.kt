/*
 * Adapts the suspend function goToTimePicker on an AddressFlowNavigator into a two-argument
 * function; the arity 2 counts one ZonedDateTime plus the continuation.
 */
package app.booking.bindings

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoGoToTimePickerRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    2, addressFlowNavigator, AddressFlowNavigator::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (ZonedDateTime, Continuation<Unit>) -> Any? {

    /**
     * The result is passed back as is and may be the suspension marker.
     */
    override fun invoke(p1: ZonedDateTime, p2: Continuation<Unit>): Any? {
        return (receiver as AddressFlowNavigator).goToTimePicker(p1, p2)
    }
}
