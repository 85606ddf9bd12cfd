/*
 * Wraps a BookingNavigator as a no-argument function that calls goToHistoryEditPrebooking; a null
 * or differently typed receiver makes invoke throw.
 */
package bindings

import booking.BookingNavigator

class GoToHistoryEditPrebookingRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    BookingNavigator::class.java,
    "goToHistoryEditPrebooking",
    "goToHistoryEditPrebooking()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as BookingNavigator).goToHistoryEditPrebooking()
}
