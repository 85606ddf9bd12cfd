/*
 * Formats a ZonedDateTime with a month-and-day pattern read from a string resource on each call,
 * with month names in the default locale.
 */
package app.format

import android.content.Context
import com.lehweride2.passengerapp.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class MonthDayDateFormatter(val context: Context) : TimeFormatter {
    override fun format(time: ZonedDateTime): String =
        time.format(
            DateTimeFormatter.ofPattern(
                context.resources.getText(
                    R.string.month_day_date_format
                ).toString(), Locale.getDefault()
            )
        )
}
