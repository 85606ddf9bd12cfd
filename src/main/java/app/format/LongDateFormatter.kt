/*
 * Formats a ZonedDateTime as a LONG localized date in the default locale, from one shared object.
 * Its t_2 methods do no work: a always throws AssertionError listing the given types, and the rest
 * return null or do nothing.
 */
package app.format

import gy.a0_2
import ix.t_2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object LongDateFormatter : TimeFormatter, t_2 {
    override fun format(time: ZonedDateTime): String =
        time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

    override fun a(types: Collection<*>): a0_2 =
        throw AssertionError(
            "There should be no intersection type in existing descriptors, but found: ${types.joinToString()}"
        )

    override fun b(descriptor: rw.e_2): String? = null

    override fun c(type: a0_2, descriptor: rw.e_2) {}

    override fun d(type: a0_2): a0_2? = null

    override fun e(descriptor: rw.e_2): Any? = null

    override fun f(descriptor: rw.e_2): String? = null
}
