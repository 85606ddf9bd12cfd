/*
 * Wraps an event so that calling it runs the event's confirmAction, if one is set.
 */
package app.di

class DismissActionWrapper(private val event: ActionDialogEvent) : () -> Unit {
    override fun invoke() {
        event.confirmAction?.invoke()
    }
}
