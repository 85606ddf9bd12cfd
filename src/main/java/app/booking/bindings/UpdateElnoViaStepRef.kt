/*
 * Suspending no-argument function that casts its receiver to DriverFlowNavigator and awaits
 * updateElnoViaStep on each invoke.
 */
package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

public class UpdateElnoViaStepRef(receiver: Any?) : k_2(1, receiver, DriverFlowNavigator::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
  public override suspend operator fun invoke(): Unit = (receiver as DriverFlowNavigator).updateElnoViaStep()
}
