package app.monetary

/** How a monetary amount is given: an [ABSOLUTE] sum of money, a [PERCENTAGE], or [UNKNOWN]. */
enum class DomainMonetaryAmountType {
    ABSOLUTE,
    PERCENTAGE,
    UNKNOWN,
}
