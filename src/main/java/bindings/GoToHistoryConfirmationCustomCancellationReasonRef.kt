/*
 * Exposes BookingNavigator.goToHistoryConfirmationCustomCancellationReason as a no-argument
 * function; the receiver is kept by the superclass and cast back on each invocation.
 */
package bindings

import booking.BookingNavigator

class GoToHistoryConfirmationCustomCancellationReasonRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    BookingNavigator::class.java,
    "goToHistoryConfirmationCustomCancellationReason",
    "goToHistoryConfirmationCustomCancellationReason()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as BookingNavigator).goToHistoryConfirmationCustomCancellationReason()
}
