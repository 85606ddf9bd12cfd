package app.di

/**
 * Invokes the event's dismiss callback, if one is set.
 */
class PrimaryActionAdapter(private val target: AbstractDialogEvent): () -> Unit {
    /**
     * Forwards to the dismiss callback; nothing runs when onDismiss is null.
     */
    override fun invoke() {
        target.onDismiss?.invoke()
    }
}
