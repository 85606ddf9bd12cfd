package payment

/** A payment method as the booking coordinator takes it: [Card] is a card, by the id the backend knows it by. */
sealed class PaymentMethod {
    class Card(@JvmField val id: String) : PaymentMethod()
}
