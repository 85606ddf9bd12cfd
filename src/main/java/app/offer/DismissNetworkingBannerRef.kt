package app.offer

internal class DismissNetworkingBannerRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        // Set before the refresh so that updateBannerState sees the banner as shown.
        viewModel.partnerFleetMessageShown = true
        viewModel.updateBannerState()
    }
}
