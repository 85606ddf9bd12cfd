package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * No-argument function forwarding each invoke to goToAssigningDriver on the receiver, which is
 * cast to DriverFlowNavigator at call time.
 */
public class GoToAssigningDriverRef(receiver: Any?) : k_2(0, receiver, DriverFlowNavigator::class.java, "goToAssigningDriver", "goToAssigningDriver()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DriverFlowNavigator).goToAssigningDriver()
}
