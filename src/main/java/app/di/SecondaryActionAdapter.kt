package app.di

/**
 * Invokes the dialog's cancel action, if one is set.
 */
class SecondaryActionAdapter(private val target: DialogEvent): () -> Unit {
    /**
     * Forwards to cancelAction; nothing runs when the dialog has none.
     */
    override fun invoke() {
        target.cancelAction?.invoke()
    }
}
