/*
 * No-op callback that the screen uses as the button's click action until uiState emits.
 */
package app.cancellationreason

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
