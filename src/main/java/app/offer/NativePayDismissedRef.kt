/*
 * Logs the same dismissed event and serves as the prompt's onNoHandler, so declining is logged
 * like dismissing.
 */
package app.offer

import events.NativePayDismissedEvents

internal class NativePayDismissedRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, NativePayDismissedEvents.dismissed)
    }
}
