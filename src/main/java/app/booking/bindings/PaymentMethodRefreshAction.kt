/*
 * No-argument callback that calls refresh on the held PaymentMethodsStore.
 */
package app.booking.bindings

import payment.PaymentMethodsStore

public class PaymentMethodRefreshAction(
  private val receiver: PaymentMethodsStore,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.refresh()
  }
}
