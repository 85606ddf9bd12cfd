package app.di

/**
 * Forwards the checked state to the event's positive action, if one is set.
 */
class BooleanCallbackAdapter(private val target: AbstractDialogEvent): (Boolean) -> Unit {
    /**
     * If the event has no positive action, this does nothing; the checkbox flag is passed through
     * as is.
     */
    override fun invoke(isDontAskAgainChecked: Boolean) {
        target.positiveAction?.invoke(isDontAskAgainChecked)
    }
}
