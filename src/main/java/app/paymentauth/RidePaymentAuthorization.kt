package app.paymentauth

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.repository.CancellationRequest
import app.repository.PaymentRequest
import app.repository.RideApi
import booking.BookingUseCase
import errormapping.toAppError
import errors.AppError
import network.NetworkResult
import network.Provider
import payment.PaymentUseCase
import preauth.PreAuthUseCase
import result.PaymentOutcome
import result.Result

/**
 * The payment authorization of the ride's booking at the backend ([RideApi]): the payment is asked
 * for, and the bank's page it answers with opens from [screen] ([PaymentUseCase.REQUEST_CODE]); the
 * page's answer comes back as its result ([handleResult]); the authorized booking is confirmed; a
 * booking whose payment the bank refused is released (cancelled).
 */
class RidePaymentAuthorization(private val api: Provider<RideApi>, private val screen: Fragment) :
    BookingUseCase, PaymentUseCase, PreAuthUseCase {

    override suspend fun confirm(): Result<Unit> =
        when (val response = api.safeCall { api.service.confirmPayment() }) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    override suspend fun createPayment(bookingReference: String?, paymentToken: String?): PaymentOutcome =
        when (val response = api.safeCall { api.service.createPayment(PaymentRequest(bookingReference, paymentToken)) }) {
            is NetworkResult.Success -> {
                response.data?.redirectUrl?.let { page ->
                    screen.activity?.runOnUiThread {
                        @Suppress("DEPRECATION")
                        screen.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(page)), PaymentUseCase.REQUEST_CODE)
                    }
                }
                PaymentOutcome.EmptyOutcome
            }
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    // The bank's page returns to the app's address with its answer: refused, or authorized.
    override suspend fun handleResult(requestCode: Int, data: Intent?): PaymentOutcome =
        if (requestCode == PaymentUseCase.REQUEST_CODE && data?.data?.getQueryParameter("result")?.let { it != "refused" } == true) PaymentOutcome.EmptyOutcome
        else PaymentOutcome.Error(AppError("payment not authorized"))

    override suspend fun run() {
        api.safeCall { api.service.cancel(CancellationRequest(PAYMENT_NOT_AUTHORIZED)) }
    }

    private companion object {
        const val PAYMENT_NOT_AUTHORIZED = "PAYMENT_NOT_AUTHORIZED"
    }
}
