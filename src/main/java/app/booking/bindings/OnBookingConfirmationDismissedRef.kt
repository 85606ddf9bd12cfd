package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * Suspending no-argument function that casts its receiver to AddressFlowNavigator and awaits
 * onBookingConfirmationDismissed each time it is invoked.
 */
public class OnBookingConfirmationDismissedRef(receiver: Any?) :
    k_2(1, receiver, AddressFlowNavigator::class.java, "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {

  public override suspend operator fun invoke(): Unit =
      (receiver as AddressFlowNavigator).onBookingConfirmationDismissed()
}
