package app.di

/**
 * Invokes the shown callback of [dialog], if it has one.
 */
class ShownInvoker(
    private val dialog: DialogContent
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog has no shown callback.
        dialog.onShownCallback?.invoke()
    }
}
