package app.offer

/**
 * Any failure triggers another booking submission; the throwable itself is ignored.
 */
internal class OnFailureHandler(private val viewModel: OfferViewModelImpl) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.sendBookingRequest()
    }
}
