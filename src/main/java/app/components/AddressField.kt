package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import app.model.TripState
import app.theme.AppTheme
import app.theme.LocalColors

/**
 * The address field of a route stop: [state]'s text and label, typed while both [enabled] and the
 * state allow it, with the keyboard of [config]; gaining the focus hands the state's focus data to
 * its onFocus, and the keyboard's action submits it.
 */
@Composable
fun AddressField(enabled: Boolean, state: TripState, config: KeyboardOptions, focusRequester: FocusRequester) {
    val submit: KeyboardActionScope.() -> Unit = { state.onSubmit?.invoke() }
    TextField(
        value = state.textFieldValue.value,
        onValueChange = { state.onValueChange?.invoke(it) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) state.onFocus?.invoke(state.focusData) },
        enabled = enabled && state.enabled,
        textStyle = AppTheme.typography.body,
        placeholder = state.label?.let { { Text(it, color = LocalColors.current.hint, maxLines = 1) } },
        keyboardOptions = config,
        keyboardActions = KeyboardActions(onDone = submit, onGo = submit, onNext = submit, onSearch = submit),
        singleLine = true,
        shape = AppTheme.shapes.small,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = AppTheme.colors.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}
