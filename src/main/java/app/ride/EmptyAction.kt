/*
 * A singleton zero-argument callback that does nothing, for places needing a () -> Unit.
 */
package app.ride

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
