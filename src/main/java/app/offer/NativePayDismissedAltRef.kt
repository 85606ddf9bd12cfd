/*
 * Logs the native-pay dismissed event and serves as the prompt's onDismissHandler.
 */
package app.offer

import events.NativePayDismissedEvents

internal class NativePayDismissedAltRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, NativePayDismissedEvents.dismissed)
    }
}
