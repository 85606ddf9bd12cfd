package app.di

/**
 * Invokes the negative action of [dialog], if it has one.
 */
class NegativeActionInvoker(
    private val dialog: DialogContent
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog has no negative action.
        dialog.negativeAction?.invoke()
    }
}
