/*
 * Appends a resource-defined percentage suffix to an Int, so 25 becomes "25" followed by that
 * suffix; null gives an empty string.
 */
package app.format

import android.content.Context
import com.lehweride2.passengerapp.R

class PercentageFormatter(val context: Context) : IntegerFormatter {
    override fun format(integer: Int?): String {
        return integer?.let {
            "${it}${context.getString(R.string.generic_percentage)}"
        }.orEmpty()
    }
}
