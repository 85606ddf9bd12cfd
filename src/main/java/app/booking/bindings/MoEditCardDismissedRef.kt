/*
 * Binds a BookingScreenView as a no-argument callback; the receiver is cast on every invocation,
 * so a receiver of another type fails only when invoked.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoEditCardDismissedRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    0, bookingScreenView, BookingScreenView::class.java, "onEditCardDismissed", "onEditCardDismissed()V", 0
), () -> Unit {

    /**
     * Invoking calls onEditCardDismissed on the bound BookingScreenView.
     */
    override fun invoke() {
        (receiver as BookingScreenView).onEditCardDismissed()
    }
}
