/*
 * Suspending callback that returns the result of goToDriverDetailsCancellationReasons on the
 * driver flow navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

public class DriverCancellationReasonsAction(
  private val receiver: DriverFlowNavigator,
) : suspend () -> Any? {
  public override suspend operator fun invoke(): Any? = receiver.goToDriverDetailsCancellationReasons()
}
