/*
 * No-argument callback that calls goToSetTip on the driver flow navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

public class SetTipAction(
  private val receiver: DriverFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.goToSetTip()
  }
}
