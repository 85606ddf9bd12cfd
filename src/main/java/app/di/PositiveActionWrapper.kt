/*
 * Wraps an event so that calling it runs the event's positiveAction, if one is set.
 */
package app.di

class PositiveActionWrapper(private val event: ActionDialogEvent) : () -> Unit {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
