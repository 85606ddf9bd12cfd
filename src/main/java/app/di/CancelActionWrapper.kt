/*
 * Wraps an event so that calling it runs the event's dismissAction, if one is set.
 */
package app.di

class CancelActionWrapper(private val event: ActionDialogEvent) : () -> Unit {
    override fun invoke() {
        event.dismissAction?.invoke()
    }
}
