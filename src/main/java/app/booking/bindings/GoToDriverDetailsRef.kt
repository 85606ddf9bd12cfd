package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * No-argument function that casts its receiver to DriverFlowNavigator and calls goToDriverDetails
 * each time it runs.
 */
public class GoToDriverDetailsRef(receiver: Any?) : k_2(0, receiver, DriverFlowNavigator::class.java, "goToDriverDetails", "goToDriverDetails()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DriverFlowNavigator).goToDriverDetails()
}
