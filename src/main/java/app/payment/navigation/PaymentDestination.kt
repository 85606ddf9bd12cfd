package app.payment.navigation

/** Where the payment screens open: the details of the card with [cardId], to verify it. */
sealed class PaymentDestination {
    data class CardDetails(val cardId: String) : PaymentDestination()
}
