package bindings

import driver.DriverFlowNavigator

public class TripStoppedChangedAction(
  private val receiver: DriverFlowNavigator,
) : suspend () -> Unit {
  /**
   * The trip stopped (di.ChatModule's message repository): the ride ends.
   */
  public override suspend operator fun invoke() {
    receiver.end()
  }
}
