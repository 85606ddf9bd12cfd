package common

import android.content.Context
import com.lehweride2.passengerapp.R
import fare.FareQuote
import fare.FareType

/** How firm [quote] is: fixed, estimated or a range. */
fun fareDescription(context: Context, quote: FareQuote): String? = context.getString(
    when (quote.fareType) {
        FareType.FIXED -> R.string.offer_fare_fixed
        FareType.ESTIMATED -> R.string.offer_fare_estimated
        FareType.RANGE -> R.string.offer_fare_range
    }
)
