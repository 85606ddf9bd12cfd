/*
 * Wraps a BookingFlowNavigator as a suspending no-argument callback that awaits
 * onPaymentAuthorizationDismissed and returns its result. The receiver must be that navigator type
 * when invoked.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentAuthorizationDismissedSuspendA(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingFlowNavigator::class.java,
        "onPaymentAuthorizationDismissed",
        "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0), suspend () -> Any? {

    override suspend fun invoke(): Any? =
        (receiver as BookingFlowNavigator).onPaymentAuthorizationDismissed()

}
