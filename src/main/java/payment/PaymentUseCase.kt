package payment

import android.content.Intent
import result.PaymentOutcome

/**
 * Authorizes the current booking's payment: [createPayment] asks the bank for it, which sends the
 * passenger to its page ([REQUEST_CODE]); [handleResult] reads what came back from the page.
 */
interface PaymentUseCase {
    suspend fun createPayment(bookingReference: String?, paymentToken: String?): PaymentOutcome

    suspend fun handleResult(requestCode: Int, data: Intent?): PaymentOutcome

    companion object {
        const val REQUEST_CODE = 777
    }
}
