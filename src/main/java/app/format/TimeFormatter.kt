/*
 * Declares a formatter that renders a ZonedDateTime as display text.
 */
package app.format

import java.time.ZonedDateTime

interface TimeFormatter {
    fun format(time: ZonedDateTime): String
}
