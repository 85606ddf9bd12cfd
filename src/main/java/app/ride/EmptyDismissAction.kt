package app.ride

/**
 * Provides a shared dismiss callback object that does nothing when invoked.
 */
object EmptyDismissAction : () -> Unit {
    override fun invoke() {
    }
}
