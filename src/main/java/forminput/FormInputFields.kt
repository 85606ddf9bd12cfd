package forminput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.EmailFormState

/*
 * The form fields (app.ride.FormInputTextField) as the address screen (torsato) calls them.
 */

/**
 * The typed field of [state], usable while both [enabled] and the state allow it; each change goes
 * to the state and to [onValueChanged], each focus change to the state and to [onFocusChanged].
 */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    enabled: Boolean,
    state: EmailFormState,
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit,
) = app.ride.FormInputTextField(
    modifier, enabled, state, onFocusChanged = onFocusChanged, onValueChanged = onValueChanged,
)

/** The chosen (not typed) field of [state]: a tap runs the state's onClick; without one it is disabled. */
@Composable
fun FormInputSelectField(modifier: Modifier, enabled: Boolean, state: EmailFormState) =
    app.ride.FormInputTextField(modifier, enabled && state.onClick != null, state)
