package app.payment

/** The network of a card; UNKNOWN until the number tells it. */
enum class CardBrand {
    AMEX,
    DINERS,
    DISCOVER,
    JCB,
    MASTERCARD,
    UNION,
    VISA,
    UNKNOWN,
}
