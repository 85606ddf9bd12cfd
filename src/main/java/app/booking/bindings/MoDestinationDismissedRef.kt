package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoDestinationDismissedRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    0, bookingScreenView, BookingScreenView::class.java, "onDestinationDismissed", "onDestinationDismissed()V", 0
), () -> Unit {

    /**
     * Invoking hides loading on the bound BookingScreenView; it takes no arguments and returns
     * nothing.
     */
    override fun invoke() {
        (receiver as BookingScreenView).hideLoading()
    }
}
