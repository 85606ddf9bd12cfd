/*
 * Focus listener that, on each focus gain, calls validate with true and the form's current value.
 * Losing focus does nothing.
 */
package app.ride

import androidx.compose.ui.focus.FocusState
import app.model.EmailFormState

class ValidateOnFocusAction(private val model: EmailFormState) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            model.validate(true, model.value)
        }
    }
}
