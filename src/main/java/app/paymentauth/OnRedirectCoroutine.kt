/*
 * Hands the redirect's request code and intent to the payment use case and reacts to the outcome
 * it returns.
 */
package app.paymentauth

import android.content.Intent
import result.PaymentOutcome

internal class OnRedirectCoroutine(
    private val viewModel: PaymentAuthorizationViewModel,
    private val requestCode: Int,
    private val data: Intent?
) {
    suspend fun run() {
        when (viewModel.paymentUseCase.handleResult(requestCode, data)) {
            is PaymentOutcome.EmptyOutcome -> viewModel.dismissJob = null
            is PaymentOutcome.OutcomeFailure -> viewModel.showPreAuthError()
        }
    }
}
