/*
 * Saves the selected offer through the booking repository. On success it records that offer's id
 * as the selected fleet id. On failure it posts a generic error dialog event.
 */
package app.offer

import app.di.GenericDialogErrorEvent
import event.Event
import result.PaymentOutcome

internal class SaveCurrentOfferContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() {
        when (val outcome = viewModel.bookingRepository.saveOffer(viewModel.selectedOffer)) {
            is PaymentOutcome.EmptyOutcome -> {
                viewModel.selectedFleetId = viewModel.selectedOffer?.id
            }
            is PaymentOutcome.OutcomeFailure -> {
                viewModel.showError.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
