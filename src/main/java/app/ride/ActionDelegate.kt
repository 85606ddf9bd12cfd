/*
 * Wraps a lambda in a class that runs it when invoked.
 */
package app.ride

internal class ActionDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
