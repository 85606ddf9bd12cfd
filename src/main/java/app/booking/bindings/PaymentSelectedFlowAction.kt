/*
 * Passes the delivery view model and a PaymentSelectedLambda bound to it into a further call on
 * each invoke.
 */
package app.booking.bindings

import booking.delivery.DeliveryOrderViewModelImpl
import booking.delivery.PaymentSelectedLambda

public class PaymentSelectedFlowAction(
  private val receiver: DeliveryOrderViewModelImpl,
) : () -> Unit {
  public override operator fun invoke() {
    a0.o_2.C(f.n_2.m(receiver), ry.p0_2.b, 0, PaymentSelectedLambda(receiver, null), 2, null)
  }
}
