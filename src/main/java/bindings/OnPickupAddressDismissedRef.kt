/*
 * Wraps a BookingNavigator as a no-argument function that calls onPickupAddressDismissed on the
 * receiver given at construction.
 */
package bindings

import booking.BookingNavigator

class OnPickupAddressDismissedRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    BookingNavigator::class.java,
    "onPickupAddressDismissed",
    "onPickupAddressDismissed()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as BookingNavigator).onPickupAddressDismissed()
}
