/*
 * Callback that calls end on the bound BookingScreenView.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class EndBookingAction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, BookingScreenView::class.java, "end", "end()V", 0), () -> Unit {

    override fun invoke() =
        (receiver as BookingScreenView).end()

}
