/*
 * No-op dismiss callback: invoking it does nothing and returns Unit.
 */
package app.booking.ui

object DefaultOnDismiss : () -> Unit {
    override fun invoke(): Unit = Unit
}
