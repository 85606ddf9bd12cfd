package app.offer

import app.payment.DomainPaymentMethod
import result.Result

/** Google Pay as the offer sheet offers it. */
interface NativePayRepository {
    /** Whether to prompt the passenger to pay with Google Pay: it is ready and was not offered yet. */
    suspend fun checkAvailable(): Result<Boolean>

    /** Remembers that the prompt was shown, so that it is not shown again. */
    suspend fun markDialogRequested(requested: Boolean)

    /** The payment method that Google Pay's answer ([intentData], its payment data) stands for. */
    suspend fun fetchPaymentMethod(intentData: String?): Result<DomainPaymentMethod>
}
