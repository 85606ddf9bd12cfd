package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoEndRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    0, bookingScreenView, BookingScreenView::class.java, "end", "end()V", 0
), () -> Unit {

    /**
     * Invoking shows loading on the bound BookingScreenView and takes no arguments.
     */
    override fun invoke() {
        (receiver as BookingScreenView).showLoading()
    }
}
