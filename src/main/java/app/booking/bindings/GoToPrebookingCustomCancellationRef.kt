package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * No-argument function whose invoke casts the receiver to AddressFlowNavigator and calls
 * goToPrebookingConfirmationCustomCancellationReason, a method name that differs from the class
 * name.
 */
public class GoToPrebookingCustomCancellationRef(receiver: Any?) :
    k_2(0, receiver, AddressFlowNavigator::class.java,
        "goToPrebookingConfirmationCustomCancellationReason",
        "goToPrebookingConfirmationCustomCancellationReason()V", 0), Function0<Unit> {

  public override operator fun invoke(): Unit =
      (receiver as AddressFlowNavigator).goToPrebookingConfirmationCustomCancellationReason()
}
