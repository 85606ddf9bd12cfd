/*
 * No-argument callback that reports dismissal through onDateDismissed on the booking flow
 * navigator.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

public class DateDismissedAction(
  private val receiver: BookingFlowNavigator,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.onDateDismissed()
  }
}
