/*
 * Wraps a BookingFlowNavigator as a suspending no-argument callback whose result is whatever
 * onDeliveryConfirmed returns.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryConfirmedAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingFlowNavigator::class.java,
        "onDeliveryConfirmed",
        "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // The cast runs on each invocation, so a receiver of the wrong type throws from invoke.
        val readyForPayment = receiver as BookingFlowNavigator
        return readyForPayment.onDeliveryConfirmed()
    }

}
