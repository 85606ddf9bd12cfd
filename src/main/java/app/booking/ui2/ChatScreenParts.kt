package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.LiveData
import caltarix.CaltaRixViewModel
import components.ButtonState
import model.EmailFormState

// The flight form's parts under the names ChatScreen calls them.

/** The flight form, as its dialog calls it. */
object ChatScreen {
    @Composable
    fun Screen(viewModel: CaltaRixViewModel) = app.booking.ui2.Screen(viewModel)
}

/** [LiveData]'s value as compose state, [initial] until it has one. */
@Composable
fun <T> LiveData<T>.collectAsState(initial: T): State<T> = observeAsState(initial)

/** A field of the form; the keyboard's next action runs [onNext]. */
@Composable
fun FormTextField(state: EmailFormState, modifier: Modifier = Modifier, onNext: () -> Unit) =
    app.ride.FormInputTextField(
        modifier = modifier,
        formState = state,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
    )

/** The form's button. */
@Composable
fun FormButton(state: ButtonState, modifier: Modifier = Modifier) = app.ride.PrimaryButton(modifier, state)
