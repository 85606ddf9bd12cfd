/*
 * Formats a nullable amount as a price. The currency symbol comes from the ISO code in a string
 * resource and the amount is fixed to two decimals, and both fill the price-format resource; null
 * gives an empty string.
 */
package app.format

import android.content.Context
import com.lehweride2.passengerapp.R
import java.text.DecimalFormat
import java.util.Currency

class PriceFormatter(val context: Context) : DoubleFormatter {
    /**
     * Always prints two decimals and at least one integer digit, so 3.5 becomes "3.50" and 0.125
     * becomes "0.12" under DecimalFormat's default half-even rounding.
     */
    val decimalFormat = DecimalFormat("0.00")

    override fun format(d: Double?): String {
        return d?.let {
            val currencyIsoCode = context.getString(R.string.currency_iso_code)
            // Currency.getInstance throws IllegalArgumentException when the resource holds no
            // valid ISO 4217 code.
            val currencySymbol = Currency.getInstance(currencyIsoCode).symbol
            context.getString(
                R.string.generic_priceFormat,
                currencySymbol,
                decimalFormat.format(it)
            )
        } ?: ""
    }
}
