/*
 * A singleton () -> Unit whose invoke does nothing and returns Unit.
 */
package app.ride

object NoOpAction3 : () -> Unit{
    override fun invoke() = Unit
}
