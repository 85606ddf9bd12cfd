package app.payment.googlepay

import app.payment.DomainPaymentMethod
import result.Result

/**
 * price may be null. GooglePaymentRepository then sends a placeholder total of "1.00".
 */
interface PaymentRepository {

    /**
     * Get list of payment methods
     */
    suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>>

    /**
     * Request payment data
     */
    suspend fun requestPaymentData(price: Double?)

    /**
     * Is Google pay supported
     */
    suspend fun isPaymentEnabled(): Boolean
}
