package app.booking.bindings

import bw.k_2
import ride.DriverFlowNavigator

/**
 * No-argument function that casts its receiver to DriverFlowNavigator and calls goToRideRating on
 * each invoke.
 */
public class GoToRideRatingRef(receiver: Any?) : k_2(0, receiver, DriverFlowNavigator::class.java, "goToRideRating", "goToRideRating()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DriverFlowNavigator).goToRideRating()
}
