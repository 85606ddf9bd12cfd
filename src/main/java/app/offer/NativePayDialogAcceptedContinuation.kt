/*
 * Handles acceptance of the native pay dialog. It tracks the acceptance, then asks the booking
 * repository to set Google Pay. On success it updates the selected method and its posted UI state
 * and tracks success. On failure it only tracks the failure.
 */
package app.offer

import analytics.trackEvent
import app.payment.DomainGooglePay
import result.PaymentOutcome
import tracking.NativePayDialogAcceptedEvent
import tracking.NativePaySetEvent
import tracking.NativePaySetFailedEvent

internal class NativePayDialogAcceptedContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() {
        trackEvent(viewModel, viewModel.analyticsTracker, NativePayDialogAcceptedEvent)
        when (val outcome = viewModel.bookingRepository.setPaymentMethod(DomainGooglePay())) {
            is PaymentOutcome.EmptyOutcome -> {
                // A new DomainGooglePay is stored locally only after the repository returns
                // EmptyOutcome.
                viewModel.selectedPaymentMethod = DomainGooglePay()
                viewModel.paymentMethodItem = viewModel.getSelectedPaymentMethod()
                viewModel.paymentMethodState.postValue(viewModel.paymentMethodItem)
                trackEvent(viewModel, viewModel.analyticsTracker, NativePaySetEvent)
            }
            is PaymentOutcome.OutcomeFailure -> {
                // Neither the local selection nor the posted state changes here.
                trackEvent(viewModel, viewModel.analyticsTracker, NativePaySetFailedEvent)
            }
        }
    }
}
