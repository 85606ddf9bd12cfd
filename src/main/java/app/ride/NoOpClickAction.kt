/*
 * A do-nothing () -> Unit, used as the action of tintedCardLambda's sample cell.
 */
package app.ride

object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
