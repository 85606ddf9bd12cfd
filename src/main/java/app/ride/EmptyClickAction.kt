package app.ride

/**
 * Provides a shared click callback object that does nothing when invoked.
 */
object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
