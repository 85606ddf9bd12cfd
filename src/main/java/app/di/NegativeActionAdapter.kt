package app.di

/**
 * Invokes the event's negative action, if one is set.
 */
class NegativeActionAdapter(private val target: AbstractDialogEvent): () -> Unit {
    /**
     * Does nothing when the event has no negative action set.
     */
    override fun invoke() {
        target.negativeAction?.invoke()
    }
}
