/*
 * No-argument callback that calls goToCall on the driver flow navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

public class DriverCallAction(
  private val receiver: DriverFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.goToCall()
  }
}
