/*
 * No-op click callback: invoking it does nothing and returns Unit.
 */
package app.booking.ui

object DefaultOnClick : () -> Unit {
    override fun invoke(): Unit = Unit
}
