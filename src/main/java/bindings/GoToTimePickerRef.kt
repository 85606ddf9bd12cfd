/*
 * Adapts BookingNavigator's suspending goToTimePicker to a two-argument function taking a
 * ZonedDateTime and the caller's Continuation, returning goToTimePicker's result as Any? without
 * change.
 */
package bindings

import booking.BookingNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

class GoToTimePickerRef(
    receiver: Any?,
) : bw.k_2(
    2,
    receiver,
    BookingNavigator::class.java,
    "goToTimePicker",
    "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), aw.p_2<ZonedDateTime, Continuation<*>, Any?> {
    override fun invoke(
        p0: ZonedDateTime,
        p1: Continuation<*>,
    ): Any? = (receiver as BookingNavigator).goToTimePicker(p0, p1)
}
