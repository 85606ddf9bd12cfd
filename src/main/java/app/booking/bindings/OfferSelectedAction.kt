/*
 * Handles choosing a DomainOffer on an OfferViewModelImpl: it records the id, resolves the offer
 * from the loaded list, starts an update and then refreshes the selection.
 */
package app.booking.bindings

import app.offer.OfferSelectedCompletionHandler
import app.offer.OfferViewModelImpl
import com.belronex.core.domain.model.booking.DomainOffer
import bw.k_2 as FunctionReferenceImpl

class OfferSelectedAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        OfferViewModelImpl::class.java,
        "onOfferSelected",
        "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V",
        0), (DomainOffer) -> Unit {

    override fun invoke(p0: DomainOffer) {
        val viewModel = receiver as OfferViewModelImpl
        // A null id still clears selectedOfferId and selectedOffer, but it leaves
        // lastSelectedOfferId unchanged.
        val offerId = p0.id
        viewModel.selectedOfferId = offerId
        viewModel.selectedOffer = null
        if (offerId != null) {
            viewModel.lastSelectedOfferId = offerId
            // Look the selected offer up in the currently loaded offers
            viewModel.selectedOffer = viewModel.offerList?.offers?.firstOrNull { it.id == offerId }
            // With id "A" and loaded offers [A, B], selectedOffer becomes A. If offerList or its
            // offers is null, or no id matches, it stays null. The handler gets the view model and
            // runs when the update finishes.
            viewModel.updateSelectedOffer().invokeOnCompletion(OfferSelectedCompletionHandler(viewModel))
        }
        // Runs straight after the update is started, with or without an id, and does not wait for
        // that update to complete.
        viewModel.refreshSelection()
    }

}
