/*
 * Callable that runs requestOnLoadDialogs and serves as the prompt's next step.
 */
package app.offer

internal class RequestOnLoadDialogsRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestOnLoadDialogs()
    }
}
