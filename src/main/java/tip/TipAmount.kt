package tip

import discount.DiscountType

/** A tip as the passenger sets it: a fixed [amountAsType] in the currency, or a percentage of the fare. */
data class TipDetails(val type: DiscountType, val amountAsType: Double)

/** A tip of the ride's tip menu: its [amount], whether it is the one set, and its label. */
data class TipAmount(val amount: TipDetails, val isSelected: Boolean = false, val amountLabel: String = "")

/**
 * The ride's tip: [details] is the tip set on the booking (the passenger's default until one is set),
 * [defaultTip] the passenger's default and [options] the tips the menu offers.
 */
data class TipSettings(val details: TipDetails, val defaultTip: TipDetails?, val options: List<TipDetails>)
