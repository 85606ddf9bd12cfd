/*
 * Apple Pay payment method, with a fixed default id.
 */
package app.payment

data class DomainApplePay(
    override val id: String = "apple_pay",
) : DomainPaymentMethod
