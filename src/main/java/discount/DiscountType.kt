package discount

/**
 * How a discount or a surcharge is given: an [AMOUNT] of money, a [PERCENTAGE] of the fare, or
 * [NONE] when it has no value to show.
 */
enum class DiscountType {
    AMOUNT,
    PERCENTAGE,
    NONE;

    companion object {
        // The same kinds under the names the promo input reads them by.
        val AbsoluteValue = AMOUNT
        val Percentage = PERCENTAGE
    }
}
