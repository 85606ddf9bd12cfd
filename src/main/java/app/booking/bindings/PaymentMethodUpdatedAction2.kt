/*
 * Passes the delivery view model and a PaymentMethodUpdatedLambda bound to it into a further call
 * first, then calls sendDeliveryRequest on that view model directly.
 */
package app.booking.bindings

import booking.delivery.DeliveryOrderViewModelImpl
import booking.delivery.PaymentMethodUpdatedLambda

public class PaymentMethodUpdatedAction2(
  private val receiver: DeliveryOrderViewModelImpl,
) : () -> Unit {
  public override operator fun invoke() {
    a0.o_2.C(f.n_2.m(receiver), ry.p0_2.b, 0,
        PaymentMethodUpdatedLambda(receiver, null), 2, null)
    receiver.sendDeliveryRequest()
  }
}
