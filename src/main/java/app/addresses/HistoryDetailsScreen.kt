/*
 * Shows a form with a first-name field, a last-name field and a continue button under a titled
 * toolbar, all driven by an OnboardingNameViewModel. HistoryDetailsScreen reads the view model's
 * LiveData and State values and passes them as plain values to HistoryDetailsContent. That
 * function lays them out in a ToolbarScaffold. Focus moves from the first field to the last. The
 * continue action hides the soft keyboard and then calls the view model's click handler, whether
 * it comes from a button tap or from the keyboard's Done key.
 */
package app.addresses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.common.state.ButtonState
import app.common.state.EmailFormState
import app.common.state.ToolbarState
import app.onboarding.names.OnboardingNameViewModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.LocalColors
import com.lehweride2.passengerapp.R

@Composable
fun HistoryDetailsScreen(viewModel: OnboardingNameViewModel) {
    // observeAsState returns the given default until the LiveData first emits, so the toolbar
    // starts from an empty ToolbarState.
    val toolbarState by viewModel.toolbarState.observeAsState(ToolbarState())
    val firstNameText by viewModel.firstNameState
    val lastNameText by viewModel.lastNameState
    // The placeholder button is disabled, has empty text and a no-op click, so nothing can be
    // triggered before the view model posts a real state.
    val buttonState by viewModel.buttonState.observeAsState(ButtonState(text = "", isEnabled = false, onClick = {}))

    // HistoryDetailsContent takes only plain values, so it can be called with any state without a
    // view model.
    HistoryDetailsContent(toolbarState, firstNameText, lastNameText, buttonState)
}

@Composable
fun HistoryDetailsContent(
    toolbarState: ToolbarState,
    firstNameText: EmailFormState,
    lastNameText: EmailFormState,
    buttonState: ButtonState,
) {
    ToolbarScaffold(
        toolbarState =	toolbarState,
        topBar = { RegistrationNamesTopBar() },
        content = {
            BookingInfoFields(
                firstNameText = firstNameText,
                lastNameText = lastNameText,
                buttonState = buttonState,
            )
        }
    )
}


@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BookingInfoFields(
    firstNameText: EmailFormState,
    lastNameText: EmailFormState,
    buttonState: ButtonState,
) {
    // remember keeps the same FocusRequester across recompositions; a fresh one each time would
    // not be attached to the field that uses it.
    val firstNameFocus = remember { FocusRequester() }
    val lastNameFocus = remember { FocusRequester() }
    val buttonRequester = remember { FocusRequester() }
    // The controller can be null when no software keyboard controller is provided, which is why
    // onContinue uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the controller and buttonState, so a newly posted button state with a different
    // onClick produces a new lambda instead of calling a stale handler.
    val onContinue: () -> Unit = remember(keyboardController, buttonState) {
        {
            keyboardController?.hide()
            buttonState.onClick()
        }
    }

    Column(
        modifier = Modifier.padding(Dimens.dimen24Alt10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null text or label from the form state is shown as an empty string.
        BasicAutoCompleteTextField(
            text = firstNameText.text ?: "",
            hint = firstNameText.label ?: "",
            onValueChange = { firstNameText.onValueChange(it) },
            modifier =
            Modifier
                .fillMaxWidth()
                .focusOrder(firstNameFocus) {
                    // The focus-order block requests focus on lastNameFocus, which the last-name
                    // field below attaches through its focusRequester argument.
                    lastNameFocus.requestFocus()
                },
            singleLine = true,
            textColor = LocalColors.current.onError,
            focusRequester = firstNameFocus,
            keyboardOptions =
            KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        // Done only continues while the button is enabled. If isEnabled is false, pressing Done
        // does nothing and the keyboard stays open.
        val onDone: KeyboardActionScope.() -> Unit = remember(buttonState, onContinue) {
            { if (buttonState.isEnabled) onContinue() }
        }
        BasicAutoCompleteTextField(
            text = lastNameText.text ?: "",
            hint = lastNameText.label ?: "",
            onValueChange = { lastNameText.onValueChange(it) },
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding_default)),
            singleLine = true,
            textColor = LocalColors.current.onError,
            focusRequester = lastNameFocus,
            keyboardOptions =
            KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions =
            KeyboardActions(
                onDone = onDone
            )
        )

        // The button gets a copy of buttonState with only onClick swapped for onContinue, so a tap
        // also hides the keyboard while its text and enabled flag are unchanged.
        DeliveryFragment(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(buttonRequester),
            buttonState = buttonState.copy(onClick = onContinue)
        )

    }
}

@Composable
private fun RegistrationNamesTopBar() {
    val title = stringResource(id = R.string.registrationNames_screen_title)
    Text(
        text = title,
        color = LocalColors.current.primaryVariant,
        style = AppTheme.compactTypography.titleLarge
    )
}
