/*
 * Polls booking status on a timer and starts work on the view model according to the status it
 * finds. Each tick launches a coroutine in viewModelScope that fetches the status and stores the
 * fetched booking, or null on error, in uiState. It shares dismissJob and confirmJob with the view
 * model and other coroutines, and starts each job only while that field is null. That is why
 * clearing a job elsewhere, as OnRedirectCoroutine does for dismissJob, lets a later tick start it
 * again.
 */
package app.paymentauth

import androidx.lifecycle.viewModelScope
import bookingmodel.BookingStatus
import bookingresult.BookingStatusResult
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class PollingTask(private val viewModel: PaymentAuthorizationViewModel) : TimerTask() {
    override fun run() {
        // Poll while a job is still missing or while both jobs are active
        if (viewModel.dismissJob == null ||
            viewModel.confirmJob == null ||
            (viewModel.dismissJob != null && viewModel.dismissJob!!.isActive &&
                    viewModel.confirmJob != null && viewModel.confirmJob!!.isActive)
        )
            // The timer thread only launches the work; the fetch and the checks below run in the
            // view model's coroutine scope.
            viewModel.viewModelScope.launch {
                when (val result = viewModel.bookingStatusSource.fetchStatus()) {
                    is BookingStatusResult.Success -> {
                        when (result.booking.status) {
                            BookingStatus.NO_AUTHORISATION -> {
                                if (viewModel.dismissJob == null) {
                                    // The job is created with async on Dispatchers.Default, so the
                                    // handler runs off the main thread and the Deferred is kept to
                                    // mark it as started.
                                    viewModel.dismissJob = viewModel.viewModelScope.async(Dispatchers.Default) { app.paymentauth.HandleBookingStatusPaymentCoroutine(viewModel)() }
                                }
                            }
                            BookingStatus.REDIRECTING -> {
                                if (viewModel.confirmJob == null) {
                                    viewModel.confirmJob = viewModel.viewModelScope.async(Dispatchers.Default) { app.paymentauth.HandleBookingStatusBookingCoroutine(viewModel)() }
                                    // Only confirmJob gets a completion handler here; dismissJob
                                    // is cleared from outside this task.
                                    viewModel.confirmJob?.invokeOnCompletion(app.paymentauth.ClearJobOnCompletion(viewModel))
                                }
                            }
                            BookingStatus.COMPLETED, BookingStatus.DELIVERED -> {
                                // There is no job guard here, so every tick that still sees a
                                // finished status calls onBookingConfirmed again.
                                viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.onBookingConfirmed() }
                            }
                            else -> {
                                // Unexpected statuses show an error, but uiState is still set to
                                // the fetched booking below.
                                viewModel.showGenericError()
                            }
                        }
                        viewModel.uiState = result.booking
                    }
                    is BookingStatusResult.Error -> {
                        viewModel.showGenericError()
                        // On error, uiState is set to null instead of keeping the last booking.
                        viewModel.uiState = null
                    }
                }
            }
    }
}
