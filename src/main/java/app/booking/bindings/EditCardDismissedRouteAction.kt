/*
 * No-argument callback that forwards to onEditCardDismissed on the booking flow navigator.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

public class EditCardDismissedRouteAction(
  private val receiver: BookingFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.onEditCardDismissed()
  }
}
