/*
 * Callable wrapper that calls onOfferSelected on the view model when invoked.
 */
package app.offer

internal class RequestPaymentSheetRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.onOfferSelected()
    }
}
