/*
 * Records the payment-method selected event through the view model's analytics tracker, and
 * nothing else.
 */
package app.offer

import events.PaymentMethodEvents

internal class OnPaymentMethodLambda(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, PaymentMethodEvents.selected)
    }
}
