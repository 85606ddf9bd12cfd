package bindings

import driver.DriverFlowNavigator

public class DisplayInstanceChangedAction(
  private val receiver: DriverFlowNavigator,
) : suspend () -> Unit {
  /**
   * The ride shown changed (di.InvoiceModule's inbox): the ride screens move on a step.
   */
  public override suspend operator fun invoke() {
    receiver.updateElnoViaStep()
  }
}
