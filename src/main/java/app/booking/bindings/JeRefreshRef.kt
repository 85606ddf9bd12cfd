/*
 * Lets the non-suspending refresh of a BookingDetailsViewModel fill a slot that expects a function
 * taking a continuation.
 */
package app.booking.bindings

import details.BookingDetailsViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class JeRefreshRef(bookingDetailsViewModel: Any?) : AdaptedFunctionReference(
    1, bookingDetailsViewModel, BookingDetailsViewModel::class.java, "refresh", "refresh()V", 4
), (Continuation<Unit>) -> Any? {

    /**
     * p1 is ignored and Unit is returned, so the caller sees a completed call.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        (receiver as BookingDetailsViewModel).refresh()
        return Unit
    }
}
