/*
 * Declares a formatter that turns a nullable Double into display text.
 */
package app.format

interface DoubleFormatter {
    fun format(d: Double?): String
}
