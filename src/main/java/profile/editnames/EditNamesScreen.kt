/*
 * Draws the form for editing first and last names. EditNamesScreen turns the view model's LiveData
 * and Compose state into plain values and hands them to EditNamesContent, which lays out two text
 * fields and a save button inside Scaffold. Focus moves from the first-name field to the last-name
 * field. Pressing Done on the last-name field runs the same save action as the button, but only
 * while the button is enabled. That save action hides the soft keyboard before it calls the view
 * model's click handler.
 */
package profile.editnames

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ride.FormInputField
import components.SaveButton
import model.ButtonState
import model.EmailFormState
import model.ToolbarState
import screen.Scaffold
import theme.AppTheme
import theme.buttonTopSpacing
import theme.fieldSpacing
import theme.screenHorizontalPadding

@Composable
fun EditNamesScreen(viewModel: EditNamesViewModel) {
    // These initial values are shown until each LiveData delivers a value.
    val isError by viewModel.isError.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val toolbarModel by viewModel.toolbarModel.observeAsState(ToolbarState())
    // Until the real state arrives, the button has blank text and a click handler that does
    // nothing.
    val saveButtonState by viewModel.saveButtonState.observeAsState(ButtonState(text = "", onClick = NoOpAction))
    // These are Compose states rather than LiveData, so reading .value below is enough to
    // recompose when a field changes.
    val firstNameState = viewModel.firstNameState
    val lastNameState = viewModel.lastNameState

    AppTheme {
        EditNamesContent(
            isError = isError,
            isContent = isContent,
            toolbarModel = toolbarModel,
            firstNameState = firstNameState.value,
            lastNameState = lastNameState.value,
            saveButtonState = saveButtonState
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditNamesContent(
    isError: Boolean,
    isContent: Boolean,
    toolbarModel: ToolbarState,
    firstNameState: EmailFormState,
    lastNameState: EmailFormState,
    saveButtonState: ButtonState
) {
    val firstNameFocus = remember { FocusRequester() }
    val lastNameFocus = remember { FocusRequester() }
    val saveButtonFocus = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on saveButtonState so that a new button state rebuilds the lambda, and onSave never
    // calls an outdated onClick.
    val onSave = remember(keyboardController, saveButtonState) {
        {
            keyboardController?.hide()
            saveButtonState.onClick()
        }
    }
    Scaffold(
        isLoading = false,
        isContent = isContent,
        isError = isError,
        toolbarModel = toolbarModel
    ) {
        FormInputField(
            modifier = Modifier
                .padding(horizontal = screenHorizontalPadding)
                .focusOrder(firstNameFocus) {
                    // When focus moves forward from the first-name field, it goes to the last-name
                    // field.
                    lastNameFocus.requestFocus()
                },
            autoFocus = true,
            formState = firstNameState,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            focusRequester = firstNameFocus
        )
        Spacer(
            modifier = Modifier
                .height(fieldSpacing)
        )
        FormInputField(
            modifier = Modifier
                .padding(horizontal = screenHorizontalPadding),
            autoFocus = false,
            formState = lastNameState,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (saveButtonState.isEnabled) {
                    // The keyboard action does not pass through the button, so it checks isEnabled
                    // itself. This stops Done from saving invalid names.
                    onSave()
                }
            }),
            focusRequester = lastNameFocus,
        )
        Spacer(
            modifier = Modifier
                .height(buttonTopSpacing)
        )
        SaveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = screenHorizontalPadding)
                .focusTarget()
                .focusRequester(saveButtonFocus),
            state = saveButtonState.copy(onClick = onSave)
        )
    }
}
