/*
 * Saves a reusable payment method's data-source key as the default and returns the store's
 * outcome. A non-reusable method gets an error, and nothing is saved.
 */
package domain.paymentmethod

import app.payment.DomainPaymentMethod
import app.payment.getDataSourceKey
import app.payment.isReusableMethod
import errors.AppError
import paymentstore.PaymentMethodStore
import result.PaymentOutcome

class SetDefaultPaymentMethodUseCase(
    private val defaultPaymentMethodStore: PaymentMethodStore,
) : PaymentMethodSetter {

    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: DomainPaymentMethod): PaymentOutcome =
        if (isReusableMethod(paymentMethod)) {
            defaultPaymentMethodStore.save(getDataSourceKey(paymentMethod))
        } else {
            PaymentOutcome.Error(AppError("Payment method cannot be set set default."))
        }
}
