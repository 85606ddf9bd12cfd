package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * No-argument function that casts its receiver to AddressFlowNavigator and calls onDateDismissed
 * whenever it is invoked.
 */
public class OnDateDismissedRef(receiver: Any?) : k_2(0, receiver,
    AddressFlowNavigator::class.java, "onDateDismissed", "onDateDismissed()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as AddressFlowNavigator).onDateDismissed()
}
