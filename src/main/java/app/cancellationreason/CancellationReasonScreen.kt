/*
 * Renders the free-text cancellation reason form for a CustomCancellationReasonViewModel.
 * CancellationReasonScreen reads the view model's reasonState and observes its uiState LiveData,
 * then passes both current values to ReasonForm inside PassengerAppTheme. ReasonForm lays out a
 * heading, a description, the reason text field and the submit button in one centred column.
 * Typing flows back to the view model through the field state's onValueChange, and the button's
 * text and click action come only from the view model.
 */
package app.cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.component.ButtonView
import app.ride.TextInputField
import app.form.ButtonState
import app.form.EmailFormState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

@Composable
fun CancellationReasonScreen(viewModel: CustomCancellationReasonViewModel) {
    // Reading .value during composition subscribes the screen to this state, so each text change
    // made by onValueChange recomposes the form.
    val emailState = viewModel.reasonState
    // Until uiState first emits, the button shows empty text, and clicking it does nothing because
    // of EmptyCallback.
    val buttonState = viewModel.uiState.observeAsState(
        ButtonState(
            text = "",
            clickListener = EmptyCallback
        )
    )

    PassengerAppTheme {

        ReasonForm(emailState.value, buttonState.value)
    }
}

@Composable
fun ReasonForm(
    state: EmailFormState,
    reason: ButtonState
) {
    // remember keeps one FocusRequester across recompositions, so the text field keeps the same
    // focus handle.
    val focusRequester = remember { FocusRequester() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(Dimens.dimen24Alt2)
    ) {
        val heading = stringResource(R.string.cancellation_option_other_why)
        val subHeading = stringResource(R.string.cancellation_option_other_description)
        Text(
            text = heading,
            color = MaterialTheme.colors.h(),
            style = AppTheme.typography.headings.title,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(Dimens.dimen8Alt1))
        Text(
            text = subHeading,
            color = MaterialTheme.colors.h(),
            style = AppTheme.typography.body.description,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(Dimens.dimen24Alt10))
        // The 128.dp minimum height keeps the field tall even while it is empty, and its width
        // still fills the column.
        TextInputField(
            inputFieldModel = state,

            modifier = Modifier
                .defaultMinSize(minHeight = 128.dp)
                .fillMaxWidth(),
            focusRequester = focusRequester,

            )
        Spacer(modifier = Modifier.height(Dimens.dimen24Alt10))
        ButtonView(
            Modifier.fillMaxWidth(),
            reason
        )
    }


}
