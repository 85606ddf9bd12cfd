package app.paymentauth

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import booking.BookingUseCase
import bookingresult.BookingStatusResult
import bookingstatus.BookingStatusSource
import kotlinx.coroutines.launch
import payment.PaymentUseCase
import preauth.PreAuthUseCase
import tracking.EventDispatcher

/**
 * The payment authorization of the booking just placed: polls the authorization of its payment,
 * asks for it, follows the bank's page and confirms the booking once authorized ([onConfirmed]).
 */
internal class PaymentAuthDetailsViewModel(
    application: Application,
    bookingUseCase: BookingUseCase,
    paymentUseCase: PaymentUseCase,
    preAuthUseCase: PreAuthUseCase,
    bookingStatusSource: BookingStatusSource,
    onConfirmed: (suspend () -> Unit)?,
    onRequestDismissed: (suspend () -> Unit)?,
    onErrorDismissed: (suspend () -> Unit)?,
    onPreAuthErrorDismissed: (suspend () -> Unit)?,
    dispatcher: EventDispatcher,
) : PaymentAuthorizationViewModel(
    application, bookingUseCase, paymentUseCase, preAuthUseCase, bookingStatusSource,
    onConfirmed, onRequestDismissed, onErrorDismissed, onPreAuthErrorDismissed, dispatcher,
) {
    /** Reads the authorization once more, so the booking shown is the one confirmed. */
    override suspend fun fetchStatus() {
        (bookingStatusSource.fetchStatus() as? BookingStatusResult.Success)?.let {
            uiState = it.booking
            bookingReference = it.booking.id
        }
    }

    /** The passenger is back from the bank's page: what it answered is read, then the polling goes on. */
    fun onRedirectResult(requestCode: Int, data: Intent?) {
        viewModelScope.launch {
            OnRedirectCoroutine(this@PaymentAuthDetailsViewModel, requestCode, data).run()
            refresh()
        }
    }
}
