/*
 * Binds an OfferViewModelImpl as a no-argument callback whose metadata names onCaltaRixSubmitted
 * while invoking it calls sendBookingRequest.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import app.offer.OfferViewModelImpl

class PdCaltaRixSubmittedRef(offerViewModelImpl: Any?) : FunctionReferenceImpl(
    0, offerViewModelImpl, OfferViewModelImpl::class.java, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0
), () -> Unit {

    /**
     * The cast is checked on every call.
     */
    override fun invoke() {
        (receiver as OfferViewModelImpl).sendBookingRequest()
    }
}
