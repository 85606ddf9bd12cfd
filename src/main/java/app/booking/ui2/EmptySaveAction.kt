package app.booking.ui2

/**
 * A single shared instance is the default save click, so the default stays the same object across
 * recompositions.
 */
object EmptySaveAction : () -> Unit {
    override fun invoke() {
        // No action when save is empty
    }
}
