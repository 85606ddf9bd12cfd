package validation

/**
 * The bounds of a tip: a fixed amount above 0 and at most [maxAmount], a whole percentage from 1 to
 * [maxPercentage]. The backend holds the same bounds.
 */
open class TipValidator(private val maxAmount: Double = MAX_AMOUNT, private val maxPercentage: Int = MAX_PERCENTAGE) {
    fun isValidAmount(amount: Double?): Boolean = amount != null && amount > 0.0 && amount <= maxAmount

    fun isValidPercentage(percentage: Int?): Boolean = percentage != null && percentage in 1..maxPercentage

    companion object {
        const val MAX_AMOUNT = 100.0
        const val MAX_PERCENTAGE = 100
    }
}
