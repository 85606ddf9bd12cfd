package bo

import ah.FareType
import lk.Fare
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Writes a fare as the offer shows it: its price, and a line of detail for an estimate or a range. */
class FareFormatter(private val locale: Locale = Locale.UK) {
    data class FormattedFare(val price: String, val details: String?)

    fun format(fare: Fare): FormattedFare {
        val money = NumberFormat.getCurrencyInstance(locale).apply { currency = Currency.getInstance(fare.currency) }
        return when (fare.fareType) {
            FareType.FIXED -> FormattedFare(money.format(fare.amount), null)
            FareType.ESTIMATED -> FormattedFare(money.format(fare.amount), "~ ${money.format(fare.amount)}")
            FareType.RANGE -> FormattedFare(
                "${money.format(fare.amount)} - ${money.format(fare.maxAmount ?: fare.amount)}",
                null,
            )
        }
    }
}
