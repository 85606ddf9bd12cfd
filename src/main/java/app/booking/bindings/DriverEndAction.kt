/*
 * Suspending callback that calls end on the driver flow navigator, returning its result.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

public class DriverEndAction(
  private val receiver: DriverFlowNavigator,
) : suspend () -> Any? {
  public override suspend operator fun invoke(): Any? = receiver.end()
}
