/*
 * Runs the payment, flexible-state and initialization loads in order, and fetches the offer id
 * only if none is selected.
 */
package app.offer

internal class FetchPrimaryDataContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() {
        viewModel.fetchPaymentInfo()
        viewModel.loadFlexibleState(false)
        viewModel.initialize()
        if (viewModel.selectedOffer?.id == null) {
            viewModel.fetchCurrentOfferId()
        }
    }
}
