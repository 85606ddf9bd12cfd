/*
 * Formats a ZonedDateTime with a date-and-time pattern read from a string resource on every call,
 * in the default locale; a malformed pattern makes ofPattern throw IllegalArgumentException.
 */
package app.format

import android.content.Context
import com.lehweride2.passengerapp.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateTimeWithTimeFormatter(val context: Context) : TimeFormatter {
    override fun format(time: ZonedDateTime): String =
        time.format(
            DateTimeFormatter.ofPattern(
                context.resources.getText(
                    R.string.generic_dateTime_format_with_time
                ).toString(), Locale.getDefault()
            )
        )
}
