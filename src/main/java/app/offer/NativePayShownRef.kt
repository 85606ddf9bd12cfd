/*
 * Logs the native-pay shown event and serves as the prompt's onShownHandler.
 */
package app.offer

import events.NativePayShownEvents

internal class NativePayShownRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, NativePayShownEvents.shown)
    }
}
