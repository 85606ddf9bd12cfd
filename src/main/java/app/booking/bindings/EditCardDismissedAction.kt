/*
 * Turns a BookingScreenView into a no-argument callback that calls onEditCardDismissed on it.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class EditCardDismissedAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        BookingScreenView::class.java,
        "onEditCardDismissed",
        "onEditCardDismissed()V",
        0), () -> Unit {

    override fun invoke() =
        (receiver as BookingScreenView).onEditCardDismissed()

}
