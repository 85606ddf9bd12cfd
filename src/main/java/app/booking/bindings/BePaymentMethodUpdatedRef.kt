/*
 * Turns a PairingFinalizationViewModelImpl into a no-argument callback that starts
 * DestinationSelectAction in the view model's coroutine scope and then calls sendBookingRequest on
 * the same instance.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import kotlinx.coroutines.launch
import pairing.finalization.DestinationSelectAction
import pairing.finalization.PairingFinalizationViewModelImpl
import scope.ViewModelScopes

class BePaymentMethodUpdatedRef(pairingFinalizationViewModelImpl: Any?) : FunctionReferenceImpl(
    0, pairingFinalizationViewModelImpl, PairingFinalizationViewModelImpl::class.java, "onPaymentMethodUpdated", "onPaymentMethodUpdated()V", 0
), () -> Unit {

    override fun invoke() {
        val pairingFinalizationViewModelImpl = receiver as PairingFinalizationViewModelImpl
        // launch returns without waiting for DestinationSelectAction, so the next line runs before
        // that coroutine has necessarily finished; the coroutine context passed is ry.p0_2.b.
        ViewModelScopes.scopeOf(pairingFinalizationViewModelImpl).launch(ry.p0_2.b, block = DestinationSelectAction(pairingFinalizationViewModelImpl, null))
        // Runs on the caller's thread right after the launch, not inside the launched coroutine.
        pairingFinalizationViewModelImpl.sendBookingRequest()
    }
}
