/*
 * Binds an OfferViewModelImpl as a no-argument callback that resets every visible offer's fare and
 * then runs the view model's offer refresh steps in a fixed order.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import app.offer.OfferViewModelImpl

class PdDateSelectedRef(offerViewModelImpl: Any?) : FunctionReferenceImpl(
    0, offerViewModelImpl, OfferViewModelImpl::class.java, "onDateSelected", "onDateSelected()V", 0
), () -> Unit {

    override fun invoke() {
        val offerViewModelImpl = receiver as OfferViewModelImpl
        // Fares are cleared before updateOffers runs, so that call sees every visible offer with a
        // null domainFare.
        for (offerOutputModel in offerViewModelImpl.visibleOfferMap.values) {
            offerOutputModel.domainFare = null
        }
        offerViewModelImpl.updateOffers()
        offerViewModelImpl.fetchPreBookingDate()
        // Called last, after the offers are updated and the pre-booking date fetch has been
        // started.
        offerViewModelImpl.startOfferJobs()
    }
}
