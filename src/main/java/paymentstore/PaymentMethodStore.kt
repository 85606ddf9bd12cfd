package paymentstore

import result.PaymentOutcome

/** Keeps the passenger's chosen payment method, by its key (app.payment.getDataSourceKey). */
interface PaymentMethodStore {
    suspend fun save(key: String): PaymentOutcome
}
