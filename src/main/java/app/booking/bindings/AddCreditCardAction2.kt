/*
 * Adapts a no-argument callback into goToAddCreditCard on the held BookingScreenView.
 */
package app.booking.bindings

import presentation.view.BookingScreenView

public class AddCreditCardAction2(
  private val receiver: BookingScreenView,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.goToAddCreditCard()
  }
}
