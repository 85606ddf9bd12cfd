package app.booking.ui2

/**
 * A single shared instance is the default cancel click, so the default stays the same object
 * across recompositions.
 */
object EmptyCancelAction : () -> Unit {
    override fun invoke() {
        // No action when cancel is empty
    }
}
