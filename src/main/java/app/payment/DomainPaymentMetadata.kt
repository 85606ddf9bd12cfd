/*
 * Optional payment extras: a pre-authorization amount and a bank statement descriptor, both null
 * by default.
 */
package app.payment

data class DomainPaymentMetadata(
    val preAuthAmount: Double? = null,
    val bankStatementDescriptor: String? = null,
)
