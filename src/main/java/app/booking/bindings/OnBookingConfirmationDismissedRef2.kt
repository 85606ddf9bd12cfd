package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * Same behaviour as OnBookingConfirmationDismissedRef: each invoke casts the receiver to
 * AddressFlowNavigator and suspends until onBookingConfirmationDismissed returns.
 */
public class OnBookingConfirmationDismissedRef2(receiver: Any?) :
    k_2(1, receiver, AddressFlowNavigator::class.java, "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {

  public override suspend operator fun invoke(): Unit =
      (receiver as AddressFlowNavigator).onBookingConfirmationDismissed()
}
