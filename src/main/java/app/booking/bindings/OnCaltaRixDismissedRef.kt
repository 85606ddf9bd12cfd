package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * No-argument function that casts its receiver to AddressFlowNavigator and calls
 * onCaltaRixDismissed on each invoke.
 */
public class OnCaltaRixDismissedRef(receiver: Any?) :
    k_2(0, receiver, AddressFlowNavigator::class.java, "onCaltaRixDismissed",
        "onCaltaRixDismissed()V", 0), Function0<Unit> {

  public override operator fun invoke(): Unit =
      (receiver as AddressFlowNavigator).onCaltaRixDismissed()
}
