package forminput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import model.EmailFormState

/**
 * The typed field of [state] (its label, text and error line), usable while both [enabled] and the
 * state allow it; each change goes to the state and to [onValueChanged], each focus change to the
 * state and to [onFocusChanged].
 */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    enabled: Boolean,
    state: EmailFormState,
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit,
) {
    Column(modifier) {
        OutlinedTextField(
            value = state.text,
            onValueChange = { text ->
                state.onTextChanged(text, state.id)
                onValueChanged(text)
            },
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                state.onFocusChanged(it.isFocused)
                onFocusChanged(it.isFocused)
            },
            enabled = enabled && state.isEnabled,
            label = state.label?.let { { Text(it) } },
            isError = state.error != null,
            singleLine = true,
        )
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
    }
}

/** The chosen (not typed) field of [state]: its label and text; a tap runs the state's onClick. */
@Composable
fun FormInputSelectField(modifier: Modifier, enabled: Boolean, state: EmailFormState) {
    OutlinedTextField(
        value = state.text,
        onValueChange = {},
        modifier = modifier.onFocusChanged { if (it.isFocused) state.onClick?.invoke() },
        enabled = enabled && state.onClick != null,
        readOnly = true,
        label = state.label?.let { { Text(it) } },
        singleLine = true,
    )
}
