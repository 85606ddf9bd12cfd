package app.paymentauth

import analytics.AnalyticsEvent
import tracking.EventDispatcher

// The base view model's members under the names the payment authorization uses.

/** The dialogs to show: [base.BaseViewModel.events]. */
internal val PaymentAuthorizationViewModel.dialogEvents get() = events

/** The error dialogs to show: [base.BaseViewModel.events]. */
internal val PaymentAuthorizationViewModel.messages get() = events

/** Sends [event]. */
internal fun EventDispatcher.emit(event: AnalyticsEvent) = send(event)

/** The job a poll starts when the booking's payment awaits authorization: the payment is asked for. */
internal class HandleBookingStatusPaymentCoroutine(private val viewModel: PaymentAuthorizationViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.confirmPayment()
}

/** The job a poll starts when the bank has authorized the payment: the booking is confirmed. */
internal class HandleBookingStatusBookingCoroutine(private val viewModel: PaymentAuthorizationViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.confirmBooking()
}
