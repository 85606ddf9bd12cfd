package app.addresses

import app.state.ButtonState

/**
 * Invokes [onAction] only if the state is enabled.
 */
class InvokeIfDismissible(
    private val state: ButtonState,
    private val onAction: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(unused: Any?) {
        // The argument is ignored; while the state is disabled, the action is dropped.
        if (state.isEnabled) {
            onAction()
        }
    }
}
