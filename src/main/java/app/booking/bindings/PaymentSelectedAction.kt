/*
 * Passes the pairing finalization view model and a PairingPaymentSelectedLambda bound to it into a
 * further call, with nothing else done on invoke.
 */
package app.booking.bindings

import pairing.finalization.PairingFinalizationViewModelImpl
import pairing.finalization.PairingPaymentSelectedLambda

public class PaymentSelectedAction(
  private val receiver: PairingFinalizationViewModelImpl,
) : () -> Unit {
  public override operator fun invoke() {
    a0.o_2.C(f.n_2.m(receiver), ry.p0_2.b, 0,
        PairingPaymentSelectedLambda(receiver, null), 2, null)
  }
}
