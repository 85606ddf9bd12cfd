package app.offer

// Ignores the throwable and refreshes the selection
internal class ViewModelErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable) -> Unit {
    /**
     * Every failure, whatever its type, ends in the same refresh.
     */
    override fun invoke(p1: Throwable) = viewModel.refreshSelection()
}
