package app.di

/**
 * Invokes the confirm action of [dialog], if it has one.
 */
class DismissInvoker(
    private val dialog: DialogContent
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog has no confirm action.
        dialog.confirmAction?.invoke()
    }
}
