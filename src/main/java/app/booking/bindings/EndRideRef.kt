package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * Suspending no-argument function that casts its receiver to DriverFlowNavigator and awaits end on
 * each invoke.
 */
public class EndRideRef(receiver: Any?) : k_2(1, receiver, DriverFlowNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
  public override suspend operator fun invoke(): Unit = (receiver as DriverFlowNavigator).end()
}
