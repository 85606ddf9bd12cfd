package app.booking.bindings

import bw.k_2
import navigation.BookingFlowNavigator

/**
 * No-argument function that casts its receiver to BookingFlowNavigator and calls
 * onPaymentDismissed each time it runs.
 */
public class OnPaymentDismissedRef(receiver: Any?) : k_2(0, receiver, BookingFlowNavigator::class.java, "onPaymentDismissed", "onPaymentDismissed()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as BookingFlowNavigator).onPaymentDismissed()
}
