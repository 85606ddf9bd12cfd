/*
 * No-argument callback that calls dismissPaymentSelector on the held booking screen view.
 */
package app.booking.bindings

import presentation.view.BookingScreenView

public class PaymentSelectorDismissAction(
  private val receiver: BookingScreenView,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.dismissPaymentSelector()
  }
}
