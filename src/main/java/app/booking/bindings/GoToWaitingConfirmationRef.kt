package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * No-argument function that casts its receiver to DriverFlowNavigator on every invoke and calls
 * goToWaitingConfirmation.
 */
public class GoToWaitingConfirmationRef(receiver: Any?) : k_2(0, receiver, DriverFlowNavigator::class.java, "goToWaitingConfirmation", "goToWaitingConfirmation()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DriverFlowNavigator).goToWaitingConfirmation()
}
