package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * Same target as UpdateElnoViaStepRef; the 1 is the Continuation, not an invoke argument.
 */
public class UpdateElnoViaStepRef2(receiver: Any?) : k_2(1,
    receiver, DriverFlowNavigator::class.java, "updateElnoViaStep",
    "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {
  public override suspend operator fun invoke(): Unit =
      (receiver as DriverFlowNavigator).updateElnoViaStep()
}
