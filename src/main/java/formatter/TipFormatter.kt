package formatter

import app.format.DoubleFormatter
import app.format.IntegerFormatter
import discount.DiscountType
import tip.TipDetails

/** The label of a tip: its amount as a price, or its percentage. */
class TipFormatter(private val price: DoubleFormatter, private val percentage: IntegerFormatter) {
    fun format(tip: TipDetails): String = when (tip.type) {
        DiscountType.ABSOLUTE -> price.format(tip.amountAsType)
        DiscountType.PERCENTAGE -> percentage.format(tip.amountAsType.toInt())
        DiscountType.UNKNOWN -> ""
    }
}
