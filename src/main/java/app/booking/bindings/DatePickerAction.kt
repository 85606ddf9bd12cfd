/*
 * Exposes BookingFlowNavigator.goToDatePicker as a suspending callback of two nullable
 * ZonedDateTime values, returning the navigator's result as Any?.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import java.time.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 counts the two date parameters plus the Continuation listed in the signature string.
 */
class DatePickerAction(receiver: Any?) :
    FunctionReferenceImpl(3,
        receiver,
        BookingFlowNavigator::class.java,
        "goToDatePicker",
        "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend (ZonedDateTime?, ZonedDateTime?) -> Any? {

    /**
     * Either date may be null, and both are passed through as given, in order.
     */
    override suspend fun invoke(p0: ZonedDateTime?, p1: ZonedDateTime?): Any? =
        (receiver as BookingFlowNavigator).goToDatePicker(p0, p1)

}
