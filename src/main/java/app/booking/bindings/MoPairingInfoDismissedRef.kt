package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.view.BookingScreenView

class MoPairingInfoDismissedRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    1, bookingScreenView, BookingScreenView::class.java, "onPairingInfoSelectionDismissed", "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {

    /**
     * Invoking calls onPairingInfoSelectionDismissed on the bound BookingScreenView and passes the continuation
     * through, so the result may signal suspension.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (receiver as BookingScreenView).onPairingInfoSelectionDismissed(p1)
    }
}
