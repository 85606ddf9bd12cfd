/*
 * Wraps a BookingNavigator as a no-argument function that calls onDateDismissed on the stored
 * receiver.
 */
package bindings

import booking.BookingNavigator

class OnDateDismissedRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    BookingNavigator::class.java,
    "onDateDismissed",
    "onDateDismissed()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as BookingNavigator).onDateDismissed()
}
