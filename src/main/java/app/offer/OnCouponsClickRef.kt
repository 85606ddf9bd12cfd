/*
 * Logs the coupons click event, then calls the view model's cancel-click handler.
 */
package app.offer

import events.CouponsEvents

internal class OnCouponsClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, CouponsEvents.clicked)
        viewModel.onCancelClick()
    }
}
