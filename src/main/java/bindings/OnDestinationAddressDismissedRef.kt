/*
 * Wraps a BookingNavigator as a no-argument function; each invocation casts the receiver and calls
 * onDestinationAddressDismissed.
 */
package bindings

import booking.BookingNavigator

class OnDestinationAddressDismissedRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    BookingNavigator::class.java,
    "onDestinationAddressDismissed",
    "onDestinationAddressDismissed()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as BookingNavigator).onDestinationAddressDismissed()
}
