/*
 * Business-account payment method with a required id and an optional name and account id.
 */
package app.payment

data class DomainBusinessSolutionPayment(
    override val id: String,
    val displayName: String? = null,
    val businessAccountId: String? = null,
) : DomainPaymentMethod
