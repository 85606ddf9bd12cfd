package app.di

/**
 * Invokes the dismiss action of [dialog], if it has one.
 */
class CancelInvoker(
    private val dialog: DialogContent
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog has no dismiss action.
        dialog.dismissAction?.invoke()
    }
}
