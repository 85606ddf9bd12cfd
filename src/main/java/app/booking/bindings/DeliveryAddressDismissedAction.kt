/*
 * No-argument callback forwarding to onDeliveryAddressDismissed on the booking flow navigator.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

public class DeliveryAddressDismissedAction(
  private val receiver: BookingFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.onDeliveryAddressDismissed()
  }
}
