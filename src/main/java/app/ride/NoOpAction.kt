/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package app.ride

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
