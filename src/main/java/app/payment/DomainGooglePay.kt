/*
 * Google Pay payment method; its data-source key ignores this id.
 */
package app.payment

data class DomainGooglePay(
    override val id: String = "google_pay",
) : DomainPaymentMethod
