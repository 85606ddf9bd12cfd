/*
 * Binds a BookingScreenView as a no-argument callback whose metadata names onDestinationDismissed
 * while invoking it calls hideLoading.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoDestinationDismissedRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    0, bookingScreenView, BookingScreenView::class.java, "onDestinationDismissed", "onDestinationDismissed()V", 0
), () -> Unit {

    /**
     * The receiver is cast on each call.
     */
    override fun invoke() {
        (receiver as BookingScreenView).hideLoading()
    }
}
