/*
 * A do-nothing () -> Unit, used as the action of cardAlertLambda's sample cell.
 */
package app.ride

object NoOpActionAlt : () -> Unit {
    override fun invoke() = Unit
}
