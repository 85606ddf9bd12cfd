package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoEndRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    0, bookingScreenView, BookingScreenView::class.java, "end", "end()V", 0
), () -> Unit {

    /**
     * Invoking ends the pairing on the bound BookingScreenView and takes no arguments.
     */
    override fun invoke() {
        (receiver as BookingScreenView).end()
    }
}
