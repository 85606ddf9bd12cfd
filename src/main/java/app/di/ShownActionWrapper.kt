/*
 * Wraps an event so that calling it runs the event's onShownCallback, if one is set.
 */
package app.di

class ShownActionWrapper(private val event: ActionDialogEvent) : () -> Unit {
    override fun invoke() {
        event.onShownCallback?.invoke()
    }
}
