/*
 * No-argument callback that notifies the destination view model through onDestinationAddressSet.
 */
package app.booking.bindings

import destination.DestinationViewModel

public class DestinationAddressSetAction(
  private val receiver: DestinationViewModel,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.onDestinationAddressSet()
  }
}
