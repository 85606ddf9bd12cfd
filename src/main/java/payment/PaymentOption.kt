package payment

/** A way to pay that the passenger picked; a card by its id. */
sealed class PaymentOption {
    data class Card(@JvmField val id: String) : PaymentOption()
}
