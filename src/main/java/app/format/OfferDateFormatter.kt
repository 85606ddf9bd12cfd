/*
 * Formats offer dates with a pattern read from a string resource on each call, in the default
 * locale; a malformed pattern throws IllegalArgumentException.
 */
package app.format

import android.content.Context
import com.lehweride2.passengerapp.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OfferDateFormatter(val context: Context) : TimeFormatter {
    override fun format(time: ZonedDateTime): String =
        time.format(
            DateTimeFormatter.ofPattern(
                context.resources.getText(
                    R.string.offer_dateFormat
                ).toString(), Locale.getDefault()
            )
        )
}
