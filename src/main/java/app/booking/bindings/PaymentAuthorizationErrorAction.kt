/*
 * Suspending callback that calls onPaymentAuthorizationError on the booking flow navigator and
 * returns Unit.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

public class PaymentAuthorizationErrorAction(
  private val receiver: BookingFlowNavigator,
) : suspend () -> Unit {
  public override suspend operator fun invoke() {
    receiver.onPaymentAuthorizationError()
  }
}
