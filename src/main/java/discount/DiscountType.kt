package discount

/** How an amount applies: a fixed amount in the currency, or a percentage of the fare. */
enum class DiscountType {
    AMOUNT,
    PERCENTAGE;

    companion object {
        /** [AMOUNT], under the name the custom tip menu uses. */
        val CURRENCY = AMOUNT
    }
}
