/*
 * On invoke, marks the view model's payment flow as not started.
 */
package app.offer

internal class BusinessPaymentDismissedAltRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.paymentFlowStarted = false
    }
}
