/*
 * Shows a notes form inside StateScreen. StateScreen receives loading, content and error flags
 * plus toolbar state observed from NotesViewModel, and the form is its content. RideContent draws
 * one text input field for the email form state, filling the available space inside content
 * padding.
 */
package app.booking.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ride.TextInputField
import model.EmailFormState
import model.ToolbarState
import notes.NotesViewModel
import screen.StateScreen
import app.theme.Dimens
import app.theme.PassengerAppTheme

@Composable
fun NotesScreen(notesViewModel: NotesViewModel) {

    // An empty ToolbarState is used until the view model emits one.
    val toolbarModel by notesViewModel.toolbarModel.observeAsState(ToolbarState())
    val isLoading by notesViewModel.isLoading.observeAsState(false)
    val isContent by notesViewModel.isContent.observeAsState(false)
    val isError by notesViewModel.isError.observeAsState(false)
    // formState is not observed here; its current value is read inside the content lambda each
    // time that lambda composes.
    val stateHolder = notesViewModel.formState

    PassengerAppTheme {
        StateScreen(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarModel = toolbarModel
        ) {
            RideContent(stateHolder.value)
        }
    }

}

@Composable
fun RideContent(emailFormState: EmailFormState) {

    // remember keeps one FocusRequester across recompositions, so the field keeps the same focus
    // target.
    val focusRequester = remember { FocusRequester() }

    val modifier = Modifier
        .padding(Dimens.contentPadding)
        .fillMaxWidth()
        .fillMaxHeight()

    TextInputField(emailFormState, modifier, focusRequester)
}
