package app.offer

/**
 * Once the job ends (the cause is null when it completed), the booking is sent again; the throwable itself is ignored.
 */
internal class OnFailureHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.sendBookingRequest()
    }
}
