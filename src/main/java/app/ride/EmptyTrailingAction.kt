package app.ride

/**
 * Provides a shared trailing callback object that does nothing when invoked.
 */
object EmptyTrailingAction : () -> Unit {
    override fun invoke() {
    }
}
