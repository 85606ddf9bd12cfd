package domain.paymentmethod

import app.payment.DomainPaymentMethod
import result.PaymentOutcome

/** Payment method assignment, either to the current not-placed booking or as the default. */
interface PaymentMethodSetter {

    /**
     * Returns [PaymentOutcome.Error] if the payment method cannot be set.
     */
    suspend fun setCurrentSelectedPaymentMethod(paymentMethod: DomainPaymentMethod): PaymentOutcome

    /** [setCurrentSelectedPaymentMethod], under the name the pair and pay offer calls it. */
    suspend fun setPaymentMethod(paymentMethod: DomainPaymentMethod): PaymentOutcome = setCurrentSelectedPaymentMethod(paymentMethod)
}
