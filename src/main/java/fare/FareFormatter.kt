package fare

import android.content.Context
import app.format.DoubleFormatter
import com.lehweride2.passengerapp.R
import common.fareDescription
import faresummary.FareSummary

/** Writes a fare as the screens show it, amounts through [priceFormatter] ("£12.50"). */
class FareFormatter(private val context: Context, private val priceFormatter: DoubleFormatter) {
    fun format(fare: FareQuote): FareSummary {
        val price = priceFormatter.format(fare.amount)
        // A range shows both its ends; one without its upper end shows its lower end.
        val max = fare.maxAmount?.takeIf { fare.fareType == FareType.RANGE }
        return FareSummary(
            max?.let { context.getString(R.string.offer_fare_range_format, price, priceFormatter.format(it)) } ?: price,
            fareDescription(context, fare)
        )
    }
}
