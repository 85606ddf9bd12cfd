package faresummary

/**
 * A fare as the screens show it: [price] (one amount, or "from - to" for a range) and [label], which
 * tells how firm it is. Empty when there is no fare.
 */
data class FareSummary(val price: String = "", val label: String? = null) {
    /** [price], as the booking summary reads it. */
    val total: String get() = price

    /** [price] and [label], as the vehicle list reads them. */
    val primaryText: String get() = price
    val secondaryText: String? get() = label
}
