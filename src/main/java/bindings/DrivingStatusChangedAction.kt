package bindings

import driver.DriverFlowNavigator

public class DrivingStatusChangedAction(
  private val receiver: DriverFlowNavigator,
) : suspend () -> Unit {
  /**
   * The ride's status changed (di.ChatModule's message repository): the ride screens move on a step.
   */
  public override suspend operator fun invoke() {
    receiver.updateElnoViaStep()
  }
}
