/*
 * Declares a formatter that turns a nullable Int into display text.
 */
package app.format

interface IntegerFormatter {
    fun format(integer: Int?): String
}
