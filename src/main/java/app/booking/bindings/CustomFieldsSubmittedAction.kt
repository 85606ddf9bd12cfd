/*
 * Bound to an OfferViewModelImpl, this no-argument callback makes two calls on submit instead of a
 * single forwarded one.
 */
package app.booking.bindings

import app.offer.OfferViewModelImpl
import bw.k_2 as FunctionReferenceImpl

class CustomFieldsSubmittedAction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, OfferViewModelImpl::class.java, "onCustomFieldsSubmitted", "onCustomFieldsSubmitted()V", 0),
    () -> Unit {

    override fun invoke() {
        (receiver as OfferViewModelImpl).run {
            // refreshSelection runs before sendBookingRequest, so the request is only sent after
            // the selection has been refreshed.
            refreshSelection()
            sendBookingRequest()
        }
    }

}
