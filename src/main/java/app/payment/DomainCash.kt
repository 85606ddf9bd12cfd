/*
 * Cash payment method, identified by a fixed default id.
 */
package app.payment

data class DomainCash(
    override val id: String = "cash",
) : DomainPaymentMethod
