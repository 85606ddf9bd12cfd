package app.monetary

/** How a monetary amount is given: an [ABSOLUTE] sum of money, a [PERCENTAGE], or [UNKNOWN]. */
enum class DomainMonetaryAmountType {
    ABSOLUTE,
    PERCENTAGE,
    UNKNOWN;

    companion object {
        // The same kinds under the names the promo codes, the offer sheet and the tips read them by.
        val AMOUNT = ABSOLUTE
        val CURRENCY = ABSOLUTE
        val AbsoluteValue = ABSOLUTE
        val Percentage = PERCENTAGE
    }
}
