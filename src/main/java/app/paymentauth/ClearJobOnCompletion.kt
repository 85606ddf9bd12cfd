/*
 * Callback that takes an optional failure cause and clears the view model's confirmJob reference.
 */
package app.paymentauth

internal class ClearJobOnCompletion(
    private val paymentDetailsViewModel: PaymentAuthorizationViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        paymentDetailsViewModel.confirmJob = null
    }
}
