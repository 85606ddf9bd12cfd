/*
 * Drives a payment authorization screen: refresh emits a refresh message and starts a fixed-rate
 * poll timer, confirmBooking and confirmPayment call the booking and payment use cases, and
 * failures are turned into dialog events. Polling stops on any error, on confirmation when a
 * callback is set, before a payment is created, and when the view model is cleared. The errorShown
 * flag latches after the first error, so later errors post no dialog and refresh starts no new
 * timer. Dismiss actions run in viewModelScope on Dispatchers.Default, and subclasses supply
 * fetchStatus.
 */
package app.paymentauth

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.di.DialogEvent2
import app.di.GenericDialogErrorEvent
import app.di.PaymentAuthorizationDismissDialogEvent
import app.di.PreauthErrorEvent
import messages.GenericErrorMessage
import messages.RefreshMessage
import dispatch.EventDispatcher
import bookingstatus.BookingStatusSource
import preauth.PreAuthUseCase
import payment.PaymentUseCase
import booking.BookingUseCase
import timer.TimerFactory
import result.PaymentOutcome
import result.Result
import draft.BookingDraft
import event.Event
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal abstract class PaymentAuthorizationViewModel internal constructor(
    application: Application,
    protected val bookingUseCase: BookingUseCase,
    internal val paymentUseCase: PaymentUseCase,
    protected val preAuthUseCase: PreAuthUseCase,
    internal val bookingStatusSource: BookingStatusSource,
    private val onConfirmed: (suspend () -> Unit)?,
    private val onRequestDismissed: (suspend () -> Unit)?,
    private val onErrorDismissedCallback: (suspend () -> Unit)?,
    private val onPreAuthErrorDismissedCallback: (suspend () -> Unit)?,
    private val messageEmitter: EventDispatcher
) : BaseViewModel(application) {

    /**
     * Runs before the onConfirmed callback in onBookingConfirmed.
     */
    abstract suspend fun fetchStatus()

    internal var uiState: BookingDraft? = null

    var bookingReference: String? = null
    var paymentToken: String? = null

    /**
     * Non-null only while a poll is scheduled, so a new timer can be created after stopPolling
     * resets it.
     */
    private var pollTimer: Timer? = null
    /**
     * Reset by cancelJobs and by ClearJobOnCompletion.
     */
    internal var confirmJob: Job? = null
    internal var dismissJob: Job? = null

    private val genericError = GenericDialogErrorEvent(
            onDismiss = ::onErrorDismissed
    )

    private val preAuthError: DialogEvent2 = PreauthErrorEvent {
        onPreAuthErrorDismissed()
    }

    /**
     * Set by either error path and never reset in this class.
     */
    private var errorShown = false

    public override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            messageEmitter.emit(RefreshMessage)
        }
        // Poll every 5 seconds until an error has been shown
        if (!errorShown && pollTimer == null) {
            // The null check stops repeated refresh calls from stacking timers, and the zero delay
            // makes the first run immediate.
            pollTimer = TimerFactory.create(null, false).apply {
                scheduleAtFixedRate(PollingTask(this@PaymentAuthorizationViewModel), 0, 5000)
            }
        }
    }

    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }

    public override fun showConfirmDismiss() {
        dialogEvents.postValue(Event(PaymentAuthorizationDismissDialogEvent(::confirmRequestDismiss)))
    }

    private fun confirmRequestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            // With no dismiss callback, nothing is cancelled and the jobs keep running.
            onRequestDismissed?.let {
                cancelJobs()
                it()
            }
        }
    }

    internal suspend fun onBookingConfirmed() {
        fetchStatus()
        onConfirmed?.let {
            // Polling stops only if a callback exists; fetchStatus runs either way.
            stopPolling()
            it()
        }
    }

    internal suspend fun confirmBooking() {
        // Success needs no action here; only an error changes state.
        when (bookingUseCase.confirm()) {
            is Result.Success -> Unit
            is Result.Error -> showGenericError()
        }
    }

    internal suspend fun confirmPayment() {
        // Polling is stopped before the request and is not restarted on success.
        stopPolling()
        when (paymentUseCase.createPayment(bookingReference, paymentToken)) {
            is PaymentOutcome.Success -> Unit
            is PaymentOutcome.Failure -> showPreAuthError()
        }
    }

    private fun cancelJobs() {
        confirmJob?.cancel()
        confirmJob = null

        dismissJob?.cancel()
        dismissJob = null
    }

    /**
     * Open so that subclasses can substitute the dialog events that both show methods post.
     */
    open fun getGenericError(): DialogEvent2 = genericError
    open fun getPreAuthError(): DialogEvent2 = preAuthError

    private fun onErrorDismissed() {
        viewModelScope.launch(Dispatchers.Default) {
            onErrorDismissedCallback?.invoke()
        }
    }

    private fun onPreAuthErrorDismissed() {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs to completion before the dismissal callback, in the same coroutine.
            preAuthUseCase.run()
            onPreAuthErrorDismissedCallback?.invoke()
        }
    }

    internal fun showGenericError() {
        cancelJobs()
        stopPolling()
        // Jobs and polling are still cancelled on repeat errors; only the message and dialog are
        // skipped.
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.Default) {
                messageEmitter.emit(GenericErrorMessage)
            }
            messages.postValue(Event(getGenericError()))
        }
        errorShown = true
    }

    /**
     * Mirrors showGenericError, including the GenericErrorMessage emit, but posts the
     * pre-authorization dialog.
     */
    internal fun showPreAuthError() {
        cancelJobs()
        stopPolling()
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.Default) {
                messageEmitter.emit(GenericErrorMessage)
            }
            messages.postValue(Event(getPreAuthError()))
        }
        errorShown = true
    }

}
