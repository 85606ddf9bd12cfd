package app.di

/**
 * Invokes the event's cancel callback, if one is set.
 */
class OnCancelAdapter(private val target: AbstractDialogEvent): () -> Unit {
    /**
     * Does nothing when the event has no cancel callback.
     */
    override fun invoke() {
        target.onCancel?.invoke()
    }
}
