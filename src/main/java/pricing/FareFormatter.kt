package pricing

import app.format.DoubleFormatter
import quote.DeliveryFare
import quote.FareType

/** Writes a delivery's fare as the form shows it ("£7.50", or "£7.50 - £9.00" for a range). */
class FareFormatter(private val prices: DoubleFormatter) {
    fun format(fare: DeliveryFare): FareText = FareText(
        fare.maxAmount?.takeIf { fare.chargeType == FareType.Range }
            ?.let { "${prices.format(fare.amount)} - ${prices.format(it)}" }
            ?: prices.format(fare.amount)
    )
}

/** A fare as text. */
data class FareText(val text: String)
