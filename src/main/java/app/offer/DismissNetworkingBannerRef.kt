package app.offer

internal class DismissNetworkingBannerRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        // Set before the refresh so that updateSurgeBanner sees the banner as shown.
        viewModel.partnerFleetMessageShown = true
        viewModel.updateSurgeBanner()
    }
}
