package repositories

import app.payment.DomainListWithSelection
import app.payment.DomainPaymentMethod
import result.Result

/** The passenger's payment methods. */
interface PaymentMethodsRepository {
    /** The payment methods the passenger can pay with, the default one as the selection (null without one). */
    suspend fun fetchPaymentMethods(): Result<DomainListWithSelection<DomainPaymentMethod?>>
}
