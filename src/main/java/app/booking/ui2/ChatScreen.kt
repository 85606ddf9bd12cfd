/*
 * Builds the flight entry screen. Screen reads the view model's flows and field states as plain
 * values and hands them to ToolbarScaffold, which wraps the form in a ToolbarLayout. ChatBody then
 * lays out the four fields and the button. Data only flows downward: these composables read state
 * and never write it, so edits and clicks are left to whatever the state objects carry.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.constraintlayout.compose.ConstraintLayout
import app.booking.state.ButtonState
import app.booking.state.EmailFormState
import app.booking.state.ToolbarState
import caltarix.CaltaRixViewModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.toolbar.ToolbarLayout

@Composable
fun Screen(viewModel: CaltaRixViewModel) {

    // Until the flow emits, a default ToolbarState is shown.
    val toolbar by viewModel.uiState.collectAsState(ToolbarState())
    val airlineTextFieldState by viewModel.airlineField
    val flightNumberTextFieldState by viewModel.flightNumberField
    val timeTextFieldState by viewModel.timeField
    val terminalTextFieldState by viewModel.terminalField
    // Before saveButton emits, the button has empty text and a click handler that does nothing.
    val sendButton by viewModel.saveButton.collectAsState(ButtonState("", onClick = {}))

    PassengerAppTheme {
        ToolbarScaffold(
            toolbarState = toolbar,
            airlineTextFieldState = airlineTextFieldState,
            flightNumberTextFieldState = flightNumberTextFieldState,
            timeTextFieldState = timeTextFieldState,
            terminalTextFieldState = terminalTextFieldState,
            sendButtonState = sendButton
        )
    }
}

@Composable
fun ToolbarScaffold(
    toolbarState: ToolbarState,
    airlineTextFieldState: EmailFormState,
    flightNumberTextFieldState: EmailFormState,
    timeTextFieldState: EmailFormState,
    terminalTextFieldState: EmailFormState,
    sendButtonState: ButtonState
) {
    // The back button is hidden, no loading indicator is shown, and the content is scrollable.
    ToolbarLayout(
        showBackButton = false,
        isScrollable = true,
        isLoading = false,
        toolbarState = toolbarState
    ) {
        ChatBody(
            airlineTextFieldState = airlineTextFieldState,
            flightNumberTextFieldState = flightNumberTextFieldState,
            timeTextFieldState = timeTextFieldState,
            terminalTextFieldState = terminalTextFieldState,
            sendButtonState = sendButtonState,
        )
    }
}

/**
 * Flight form: the four input fields and the send button in a constraint layout,
 * each field moving the focus on to the next one.
 */
@Composable
fun ChatBody(
    airlineTextFieldState: EmailFormState,
    flightNumberTextFieldState: EmailFormState,
    timeTextFieldState: EmailFormState,
    terminalTextFieldState: EmailFormState,
    sendButtonState: ButtonState
) {
    // Each requester is remembered, so the same instance stays attached to its field across
    // recompositions, and the onNext lambdas below target that instance.
    val airlineFocusRequester = remember { FocusRequester() }
    val flightNumberFocusRequester = remember { FocusRequester() }
    val timeFocusRequester = remember { FocusRequester() }
    val terminalFocusRequester = remember { FocusRequester() }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .padding(Dimens.screenPadding)
    ) {
        // There are five references, one for each field and one for the button, in the order they
        // are constrained below.
        val (airline, flightNumber, time, terminal, send) = createRefs()

        // The fields are chained from top to bottom: airline is linked to the parent's top, and
        // each later field is linked to the bottom of the one before it.
        FormTextField(
            state = airlineTextFieldState,
            modifier = Modifier
                .constrainAs(airline) { top.linkTo(parent.top) }
                .focusRequester(airlineFocusRequester),
            onNext = { flightNumberFocusRequester.requestFocus() }
        )
        FormTextField(
            state = flightNumberTextFieldState,
            modifier = Modifier
                .constrainAs(flightNumber) { top.linkTo(airline.bottom) }
                .focusRequester(flightNumberFocusRequester),
            onNext = { timeFocusRequester.requestFocus() }
        )
        FormTextField(
            state = timeTextFieldState,
            modifier = Modifier
                .constrainAs(time) { top.linkTo(flightNumber.bottom) }
                .focusRequester(timeFocusRequester),
            onNext = { terminalFocusRequester.requestFocus() }
        )
        // This is the last field, and its onNext does nothing, so pressing next here leaves the
        // focus where it is.
        FormTextField(
            state = terminalTextFieldState,
            modifier = Modifier
                .constrainAs(terminal) { top.linkTo(time.bottom) }
                .focusRequester(terminalFocusRequester),
            onNext = {}
        )
        // The button is tied only to the parent's bottom, not to the terminal field, so in a
        // layout that fills the height it sits at the foot of the screen.
        FormButton(
            state = sendButtonState,
            modifier = Modifier.constrainAs(send) { bottom.linkTo(parent.bottom) }
        )
    }
}
