/*
 * Wraps a BookingScreenView as a suspending no-argument callback that forwards to its
 * onBookingConfirmed and returns that call's result.
 */
package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.view.BookingScreenView

/**
 * Arity 1 matches the signature string, whose only parameter is the Continuation that a suspend
 * call takes on the JVM.
 */
class BookingConfirmedAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingScreenView::class.java,
        "onBookingConfirmed",
        "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val readyForPayment = receiver as BookingScreenView
        return readyForPayment.onBookingConfirmed()
    }

}
