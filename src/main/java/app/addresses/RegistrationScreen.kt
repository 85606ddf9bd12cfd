/*
 * Renders the email registration step. RegistrationScreen reads toolbar, email-form and
 * continue-button state from the view model and passes the plain values to RegistrationContent,
 * which puts the title and EmailForm inside a ToolbarScaffold. EmailForm shows a single-line email
 * field and a continue button. The button and the keyboard's Done key share one continue action,
 * which hides the soft keyboard before calling the button's own onClick. Edits go back through the
 * form state's onChange together with its fieldKey.
 */
package app.addresses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.model.ButtonState
import app.model.EmailFormState
import app.model.ToolbarState
import app.registration.RegistrationViewModel
import app.ride.AutoCompleteTextField
import app.ride.StyledButton
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

@Composable
fun RegistrationScreen(viewModel: RegistrationViewModel) {
    // Until the toolbar flow emits, a default ToolbarState is shown.
    val toolbarState by viewModel.toolbar.collectAsState(ToolbarState())
    val emailFormState by viewModel.emailForm
    // The initial value is a disabled button with an empty label and a no-op click, so nothing can
    // be submitted before the view model emits a real button state.
    val continueButtonState by viewModel.continueButton.collectAsState(ButtonState("", enabled = false) {})
    // RegistrationContent takes only plain state values and never sees the view model.
    RegistrationContent(toolbarState, emailFormState, continueButtonState)
}

@Composable
fun RegistrationContent(
    toolbarState: ToolbarState,
    emailFormState: EmailFormState,
    continueButtonState: ButtonState
) {
    ToolbarScaffold(
        toolbarState,
        title = { ScreenTitle() },
        content = {
            EmailForm(
                emailFormState = emailFormState,
                continueButtonState = continueButtonState
            )
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailForm(
    emailFormState: EmailFormState,
    continueButtonState: ButtonState
) {
    // Both requesters are remembered so each keeps the same instance across recompositions,
    // staying tied to the modifier it is attached to.
    val emailFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before running the continue button's action
    val onContinue: () -> Unit = remember(keyboardController, continueButtonState) {
        {
            // The controller can be null when no software keyboard controller is available. In
            // that case only the click runs.
            keyboardController?.hide()
            continueButtonState.onClick()
        }
    }

    Column(
        modifier = Modifier.padding(Dimens.spacing2)
    ) {
        val text = emailFormState.email.orEmpty()
        val hint = emailFormState.hint.orEmpty()
        val color = PassengerAppTheme.colors.inputText
        // This is keyed on continueButtonState, so Done checks the current enabled flag. While the
        // button is disabled, pressing Done does nothing.
        val onDone: KeyboardActionScope.() -> Unit = remember(continueButtonState, onContinue) {
            {
                if (continueButtonState.enabled) {
                    onContinue()
                }
            }
        }
        val keyboardActions = KeyboardActions(onDone = onDone)
        val keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
        // This lambda is not remembered, so it is rebuilt on every recomposition. It always
        // forwards the field's current fieldKey with the new text.
        val onValueChangeHandler: (String) -> Unit = {
            emailFormState.onChange(it, emailFormState.fieldKey)
        }

        AutoCompleteTextField(
            value = text,
            hint = hint,
            onValueChange = onValueChangeHandler,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            color = color,
            focusRequester = emailFocusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )

        // The copy swaps only onClick for onContinue, so a tap also hides the keyboard. The label
        // and enabled state come from continueButtonState.
        StyledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(buttonFocusRequester),
            buttonState = continueButtonState.copy(onClick = onContinue))
    }
}

@Composable
fun ScreenTitle() {
    // The title is a string resource drawn in the theme's headline style and primary text color.
    val screenTitle = stringResource(id = R.string.registrationEmail_screen_title)
    val style = AppTheme.typography.headline
    Text(
        text = screenTitle,
        color = PassengerAppTheme.colors.textPrimary,
        style = style
    )
}
