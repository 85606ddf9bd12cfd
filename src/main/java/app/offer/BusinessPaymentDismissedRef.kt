/*
 * Resets the view model's paymentFlowStarted flag to false when invoked.
 */
package app.offer

internal class BusinessPaymentDismissedRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.paymentFlowStarted = false
    }
}
