package app.di

/**
 * Invokes the dialog's positive action, if one is set.
 */
class PositiveActionAdapter(private val target: DialogEvent): () -> Unit {
    /**
     * Calls the positive action with no arguments; a null action makes this a no-op.
     */
    override fun invoke() {
        target.positiveAction?.invoke()
    }
}
