/*
 * A function value that logs an error-shown analytics event each time it is invoked.
 */
package app.offer

import analytics.trackEvent
import tracking.ErrorShownEvent

internal class ShowErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() { trackEvent(viewModel, viewModel.analyticsTracker, ErrorShownEvent) }
}
