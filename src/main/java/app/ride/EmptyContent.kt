/*
 * Provides a shared callback object that does nothing when invoked.
 */
package app.ride

object EmptyContent : () -> Unit {

    override fun invoke() {

    }

}
