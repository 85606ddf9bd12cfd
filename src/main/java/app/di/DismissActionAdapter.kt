package app.di

/**
 * Invokes the event's positive callback, if one is set.
 */
class DismissActionAdapter(private val target: AbstractDialogEvent): () -> Unit {
    /**
     * Forwards to onPositive; nothing runs when the event has none set.
     */
    override fun invoke() {
        target.onPositive?.invoke()
    }
}
