/*
 * Suspending callback that returns the result of onPaymentAuthorizationDismissed on the booking
 * screen view.
 */
package app.booking.bindings

import presentation.view.BookingScreenView

public class PaymentAuthorizationDismissedRouteAction(
  private val receiver: BookingScreenView,
) : suspend () -> Any? {
  public override suspend operator fun invoke(): Any? = receiver.onPaymentAuthorizationDismissed()
}
