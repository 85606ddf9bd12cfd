/*
 * Renders the add-card screen from a CardDetailsViewModel. AddCardScreen turns the model's
 * LiveData and field state into plain values. AddCardScaffold picks which body to show under the
 * header, and AddCardForm lays out the card inputs and the submit button. The card number, expiry
 * and CVC inputs are always drawn, while the name, country and postal code inputs appear only when
 * their models are non-null. The IME Next action moves focus along a chain that skips absent
 * inputs, using selectFirstAvailableFocus to find each successor, and the chain ends on the submit
 * button.
 */
package app.addresses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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

import payments.carddetail.CardDetailsViewModel
import com.lehweride2.passengerapp.R
import common.ButtonState
import common.EmailFormState
import common.ToolbarState
import ride.FormInputTextField
import ride.FormTextFieldFocusable
import ride.GenericError
import ride.ProgressIndicatorColored
import ride.SubmitCardButton
import ride.rideHeader
import app.theme.AppTheme
import app.theme.Dimens
import theme.LocalColors
import app.theme.PassengerAppTheme

import v.l1_2

@Composable
fun AddCardScreen(
    viewModel: CardDetailsViewModel,
) {
    // Each LiveData starts at false, so until the model emits, the scaffold shows only the spacer
    // and header.
    val isLoading: Boolean by viewModel.isLoading.observeAsState(initial = false)
    val isError: Boolean by viewModel.isError.observeAsState(initial = false)
    // isContent is the flag that decides whether the form is shown; it is passed on as the
    // scaffold's isLoading argument.
    val isContent: Boolean by viewModel.isContent.observeAsState(initial = false)
    val toolbarModel: ToolbarState by
        viewModel.toolbarState.observeAsState(initial = ToolbarState())
    // These six field states are read by property delegation rather than observeAsState, and each
    // may be null; a null name, postal code or country model drops that input from the form.
    val cardNumberField by viewModel.cardNumberField
    val expiryDateField by viewModel.expiryDateField
    val cvcField by viewModel.cvcField
    val nameField by viewModel.nameField
    val postalCodeField by viewModel.postalCodeField
    val countryField by viewModel.countryField
    // Until saveButtonState emits, the button gets an empty label and a click handler that does
    // nothing.
    val submitButtonModel: ButtonState by
        viewModel.saveButtonState.observeAsState(initial = ButtonState("", onClick = {}))

    PassengerAppTheme {
        AddCardScaffold(
            showProgress = isLoading,
            showError = isError,
            isLoading = isContent,
            toolbarModel = toolbarModel,
            firstFieldModel = cardNumberField,
            secondFieldModel = expiryDateField,
            thirdFieldModel = cvcField,
            fourthFieldModel = nameField,
            fifthFieldModel = postalCodeField,
            sixthFieldModel = countryField,
            submitButtonModel = submitButtonModel,
        )
    }
}

@Composable
fun AddCardScaffold(
    showProgress: Boolean,
    showError: Boolean,
    isLoading: Boolean,
    toolbarModel: ToolbarState,
    firstFieldModel: EmailFormState?,
    secondFieldModel: EmailFormState?,
    thirdFieldModel: EmailFormState?,
    fourthFieldModel: EmailFormState?,
    fifthFieldModel: EmailFormState?,
    sixthFieldModel: EmailFormState?,
    submitButtonModel: ButtonState,
) {
    Surface {
        Column {
            Spacer(Modifier.height(Dimens.dimen72))
            rideHeader(toolbarModel)
            // Branches are checked in order, so the form wins over the progress indicator and the
            // progress indicator wins over the error when several flags are true; with all three
            // false, nothing is drawn below the header.
            when {
                (isLoading) -> {
                    AddCardForm(
                        firstFieldModel = firstFieldModel,
                        secondFieldModel = secondFieldModel,
                        thirdFieldModel = thirdFieldModel,
                        fourthFieldModel = fourthFieldModel,
                        fifthFieldModel = fifthFieldModel,
                        sixthFieldModel = sixthFieldModel,
                        submitButtonModel = submitButtonModel,
                    )
                }

                (showProgress) -> {
                    ProgressIndicatorColored(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(R.dimen.padding_large))
                            .align(Alignment.CenterHorizontally),
                    )
                }

                (showError) -> {
                    GenericError(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                    )
                }

                else -> Unit
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddCardForm(
    firstFieldModel: EmailFormState?,
    secondFieldModel: EmailFormState?,
    thirdFieldModel: EmailFormState?,
    fourthFieldModel: EmailFormState?,
    fifthFieldModel: EmailFormState?,
    sixthFieldModel: EmailFormState?,
    submitButtonModel: ButtonState,
) {
    // remember keeps each requester across recompositions, so the focus links built below stay
    // tied to the same inputs. Requesters of inputs that are not drawn are never attached, and the
    // chain skips them.
    val cardNumberFocusRequester = remember { FocusRequester() }
    val expDateFocusRequester = remember { FocusRequester() }
    val cvcFocusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }
    val postCodeFocusRequester = remember { FocusRequester() }
    val countryFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }

    Column(
        Modifier
            .padding(
                start = Dimens.screenPadding,
                top = dimensionResource(R.dimen.padding_xsmall),
                end = Dimens.screenPadding,
                bottom = Dimens.screenPadding,
            )
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
        FormInputTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dimen72),
            fieldModel = firstFieldModel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            focusRequester = cardNumberFocusRequester,
            next = expDateFocusRequester,
        )
        Row(
            modifier = l1_2.c(Modifier, 1)
                .padding(bottom = Dimens.dimen72)
                .fillMaxWidth(),
        ) {
            FormInputTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.padding_xsmall)),
                fieldModel = secondFieldModel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                focusRequester = expDateFocusRequester,
                next = cvcFocusRequester,
            )
            // The CVC input's successor is checked in the order name, country, postal code,
            // button, which matches the order the optional inputs are drawn below. For example,
            // with no name model but a country model, Next moves to country.
            FormInputTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.padding_xsmall)),
                fieldModel = thirdFieldModel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                focusRequester = cvcFocusRequester,
                next = when {
                    (fourthFieldModel != null) -> nameFocusRequester
                    (sixthFieldModel != null) -> countryFocusRequester
                    (fifthFieldModel != null) -> postCodeFocusRequester
                    else -> buttonFocusRequester
                },
            )
        }
        if (fourthFieldModel != null) {
            // The nullable models are passed to selectFirstAvailableFocus so it can skip absent
            // inputs. With country null and postal code present, Next from the name goes straight
            // to postal code.
            FormInputTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.dimen72),
                fieldModel = fourthFieldModel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                focusRequester = nameFocusRequester,
                next = selectFirstAvailableFocus(
                    second = Pair(sixthFieldModel, countryFocusRequester),
                    third = Pair(fifthFieldModel, postCodeFocusRequester),
                    fourth = Pair(submitButtonModel, buttonFocusRequester),
                ),
            )
        }
        if (sixthFieldModel != null) {
            // Country uses FormTextFieldFocusable, which takes its requesters under different
            // parameter names. Its successor is postal code if that model is present, otherwise
            // the button.
            FormTextFieldFocusable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.dimen72),
                fieldModel = sixthFieldModel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                currentFocusRequester = countryFocusRequester,
                nextFocusRequester = selectFirstAvailableFocus(
                    third = Pair(fifthFieldModel, postCodeFocusRequester),
                    fourth = Pair(submitButtonModel, buttonFocusRequester),
                ),
            )
        }
        // The same controller instance feeds both the Done callback and the submit action, and it
        // is a key of both remember calls.
        val keyboardController = LocalSoftwareKeyboardController.current
        if (fifthFieldModel != null) {
            // Postal code is the last input drawn, so its IME action is Done instead of Next.
            FormInputTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.dimen72),
                fieldModel = fifthFieldModel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController, submitButtonModel) {
                        // Keyed on the controller and the button state, so the callback is rebuilt
                        // when either changes rather than keeping an older button model.
                        ValidateCardCallback(keyboardController, submitButtonModel)
                    },
                ),
                focusRequester = postCodeFocusRequester,
                next = selectFirstAvailableFocus(
                    fourth = Pair(submitButtonModel, buttonFocusRequester),
                ),
            )
        }
        // focusTarget together with buttonFocusRequester makes the button a valid destination for
        // the focus chain, whose every fallback ends here.
        SubmitCardButton(
            Modifier
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(buttonFocusRequester),
            state = submitButtonModel.copy(
                callback = remember(keyboardController, submitButtonModel) {
                    // The copy keeps the model's other properties and swaps only the callback,
                    // remembered on the same keys as the Done callback.
                    SubmitCardAction(keyboardController, submitButtonModel)
                },
            ),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
        val textId = R.string.add_card_mandate_text
        Text(
            text = stringResource(id = textId),
            style = AppTheme.typography.caption3,
            color = LocalColors.current.secondary,
        )
    }
}

/**
 * Returns the focus requester of the first pair whose field is present,
 * falling back to the button's requester.
 */
fun selectFirstAvailableFocus(
    first: Pair<EmailFormState?, FocusRequester>? = null,
    second: Pair<EmailFormState?, FocusRequester>? = null,
    third: Pair<EmailFormState?, FocusRequester>? = null,
    fourth: Pair<ButtonState, FocusRequester>,
): FocusRequester {
    // A null pair and a pair whose model is null are both skipped. The fourth pair is never
    // checked because its button state is non-null, so the button's requester is the fallback.
    // None of the calls in AddCardForm pass first.
    return when {
        (first?.first != null) -> first.second
        (second?.first != null) -> second.second
        (third?.first != null) -> third.second
        else -> fourth.second
    }
}
