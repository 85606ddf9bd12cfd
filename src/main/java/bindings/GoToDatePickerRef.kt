/*
 * Adapts the suspending goToDatePicker of a BookingNavigator to a three-argument function taking
 * two ZonedDateTime values and the caller's Continuation, passed through in that order.
 */
package bindings

import booking.BookingNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

class GoToDatePickerRef(
    receiver: Any?,
) : bw.k_2(
    3,
    receiver,
    BookingNavigator::class.java,
    "goToDatePicker",
    "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), aw.q_2<ZonedDateTime, ZonedDateTime, Continuation<*>, Any?> {
    /**
     * The result is returned as Any? without inspection, so the caller handles whatever
     * goToDatePicker produces for this continuation.
     */
    override fun invoke(
        p0: ZonedDateTime,
        p1: ZonedDateTime,
        p2: Continuation<*>,
    ): Any? = (receiver as BookingNavigator).goToDatePicker(p0, p1, p2)
}
