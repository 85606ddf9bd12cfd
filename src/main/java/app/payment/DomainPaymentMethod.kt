/*
 * Common type for the payment variants; the helpers dispatch on the concrete class and key on id.
 */
package app.payment

interface DomainPaymentMethod {
    val id: String
}
