package app.ride

import br.CellIcon

/**
 * Runs the cell's click action when one is set.
 */
class NullableActionInvoker(private val uiState: CellIcon) : Function0<Unit> {
    override fun invoke() {
        // A cell whose onClick is null does nothing when invoked.
        uiState.onClick?.invoke()
    }
}
