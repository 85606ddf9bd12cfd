package jk

import app.payment.DomainPaymentMethod
import result.Result

/** The payment method that pays for the current booking. */
interface PaymentRepository {
    /** The method the current booking names, else the passenger's default; an error with neither. */
    suspend fun fetchPaymentMethod(): Result<DomainPaymentMethod>
}
