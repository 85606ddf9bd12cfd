/*
 * Calls updateDate on the delivery view model first, then passes that view model and a
 * DateSelectedLambda bound to it into a further call.
 */
package app.booking.bindings

import booking.delivery.DateSelectedLambda
import booking.delivery.DeliveryOrderViewModelImpl

public class DateSelectedAction(
  private val receiver: DeliveryOrderViewModelImpl,
) : () -> Unit {
  public override operator fun invoke() {
    receiver.updateDate()
    a0.o_2.C(f.n_2.m(receiver), ry.p0_2.b, 0, DateSelectedLambda(receiver, null), 2, null)
  }
}
