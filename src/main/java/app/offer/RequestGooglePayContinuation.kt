/*
 * Resolves a payment method from intent data, then either stores it and sends the booking, or
 * posts a generic error and ends the button's loading.
 */
package app.offer

import app.di.GenericDialogErrorEvent
import components.ButtonState
import result.Result
import util.Event

internal suspend fun OfferViewModelImpl.requestGooglePay(intentData: String?) {
    when (val response = promoFlow.fetchPaymentMethod(intentData)) {
        is Result.ResultSuccess -> {
            bookingRepository.setPaymentMethod(response.data)
            sendBookingRequest()
        }
        is Result.ResultError -> {
            errorEvent.postValue(Event(GenericDialogErrorEvent()))
            // A null current button state stays null after the safe-call copy, and all other
            // fields are kept.
            val buttonState: ButtonState? = bookButtonState.getValue()
            bookButtonState.postValue(buttonState?.copy(isLoading = false))
        }
    }
}
