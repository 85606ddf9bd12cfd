/*
 * No-argument callback forwarding to onPickupAddressDismissed on the address flow navigator.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

public class PickupAddressDismissedAction2(
  private val receiver: AddressFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.onPickupAddressDismissed()
  }
}
