package app.addresses

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import common.ButtonState

/** The postal code's Done: the keyboard goes away and the card is submitted, as the button would. */
class ValidateCardCallback(
    private val keyboardController: SoftwareKeyboardController?,
    private val buttonState: ButtonState,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = SubmitCardAction(keyboardController, buttonState)()
}

/** The submit button's tap: the keyboard goes away, then the view model's action runs. */
class SubmitCardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val buttonState: ButtonState,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        buttonState.onClick()
    }
}
