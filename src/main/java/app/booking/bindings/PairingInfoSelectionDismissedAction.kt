/*
 * Suspending no-argument callback that forwards to
 * BookingScreenView.onPairingInfoSelectionDismissed and returns its result. Its arity of 1 is the
 * Continuation in the signature.
 */
package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.view.BookingScreenView

class PairingInfoSelectionDismissedAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingScreenView::class.java,
        "onPairingInfoSelectionDismissed",
        "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? =
        (receiver as BookingScreenView).onPairingInfoSelectionDismissed()

}
