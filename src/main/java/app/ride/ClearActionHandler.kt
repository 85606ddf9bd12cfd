/*
 * Adapts a nullable keyboard controller into a drag callback that ignores the change and offset
 * and calls a() only when the controller is non-null.
 */
package app.ride

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Clear action handler
 *
 * @property onClear
 */
@OptIn(ExperimentalComposeUiApi::class)
class ClearActionHandler(val onClear: SoftwareKeyboardController?) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        onClear?.a()
    }
}
