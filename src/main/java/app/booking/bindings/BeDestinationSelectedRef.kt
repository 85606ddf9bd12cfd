/*
 * Wraps a PairingFinalizationViewModelImpl as a no-argument callback whose reflective metadata
 * names onDestinationSelected, while invoking it casts the bound receiver and calls fetchAddress.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import pairing.finalization.PairingFinalizationViewModelImpl

class BeDestinationSelectedRef(pairingFinalizationViewModelImpl: Any?) : FunctionReferenceImpl(
    0, pairingFinalizationViewModelImpl, PairingFinalizationViewModelImpl::class.java, "onDestinationSelected", "onDestinationSelected()V", 0
), () -> Unit {

    override fun invoke() {
        (receiver as PairingFinalizationViewModelImpl).fetchAddress()
    }
}
