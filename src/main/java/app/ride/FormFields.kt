/*
 * Draws an outlined text field from an EmailFormState: both public entry points end in the private
 * FormField, which reads the label, hint, error, info line, icon and length limit from the state.
 * Each typed change is cut to the state's maxLength, then handed to a TextChangeHandler built from
 * the state and to the caller's onValueChanged. A focus change goes in turn to a
 * ValidateOnFocusAction, to the state and to the caller. A state with onClick makes the field
 * read-only and runs that click on each press release. FormTextFieldFocusable passes no focus or
 * value callbacks, so its caller's callbacks stay empty.
 */
package app.ride

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppTheme
import app.theme.Dimens
import model.EmailFormState

/*
 * The form field that the screens draw from an EmailFormState (FormInputTextField; the screens that
 * chain the focus from field to field name it FormTextFieldFocusable): its label, hint, error or info
 * line and icon, each change reported with the field's key, the focus handed to the next field on
 * Next. A state with an onClick is a field that is chosen rather than typed: a tap runs it.
 */

/**
 * The field of [formState], usable while both [enabled] and the state allow it; its error or info
 * line shows under it while [showIndicator].
 */
@Composable
fun FormInputTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    formState: EmailFormState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    showIndicator: Boolean = true,
) = FormField(
    modifier, enabled, formState, keyboardOptions, keyboardActions, focusRequester, nextFocusRequester,
    onFocusChanged, onValueChanged, showIndicator,
)

/** [FormInputTextField] under the name of the screens that chain the focus. */
@Composable
fun FormTextFieldFocusable(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    formState: EmailFormState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    showIndicator: Boolean = true,
) = FormInputTextField(modifier, enabled, formState, keyboardOptions, keyboardActions, focusRequester, nextFocusRequester, showIndicator = showIndicator)

/**
 * Usable only while both enabled and state.isEnabled are true; a nextFocusRequester replaces the
 * caller's keyboardActions entirely, so actions passed alongside it are dropped.
 */
@Composable
private fun FormField(
    modifier: Modifier,
    enabled: Boolean,
    state: EmailFormState,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester?,
    nextFocusRequester: FocusRequester?,
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit,
    showIndicator: Boolean,
) {
    // Remembered so the text field and the effect below share one source across recompositions;
    // the field emits its presses into it.
    val interactions = remember { MutableInteractionSource() }
    // A chosen field is also read-only, so typing is blocked while taps still reach the source.
    val chosen = state.onClick != null
    if (chosen) {
        // Keyed on the source and the state, so a new state object restarts the collection; when
        // onClick becomes null the effect leaves composition and its collection is cancelled.
        LaunchedEffect(interactions, state) {
            // Only a Release runs the click, so one tap runs it once; a press cancelled by
            // scrolling emits Cancel and runs nothing. onClick is read at release time.
            interactions.interactions.collect { if (it is PressInteraction.Release) state.onClick?.invoke() }
        }
    }
    // Both are built again from the current state on each recomposition and are only invoked from
    // the callbacks below.
    val onTextChange = TextChangeHandler(state.onTextChanged, state)
    val validateOnFocus = ValidateOnFocusAction(state)
    // With a next field, the Next key moves the focus there.
    val actions = if (nextFocusRequester != null) KeyboardActions(onNext = { nextFocusRequester.requestFocus() }) else keyboardActions
    Column(modifier) {
        // The field shows state.text, so what appears after a change depends on the state being
        // updated from these callbacks; with maxLength 4, pasting "123456" passes "1234" to both.
        OutlinedTextField(
            value = state.text,
            onValueChange = { text ->
                val kept = state.maxLength?.let { text.take(it) } ?: text
                onTextChange(kept)
                onValueChanged(kept)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged {
                    // The order is fixed: validation first, then the state, then the caller.
                    validateOnFocus(it)
                    state.onFocusChanged(it.isFocused)
                    onFocusChanged(it.isFocused)
                },
            enabled = enabled && state.isEnabled,
            readOnly = chosen,
            label = state.label?.let { { Text(it) } },
            placeholder = state.hint?.let { { Text(it) } },
            trailingIcon = state.icon?.let { icon ->
                {
                    // The first non-null of the state's right action, the icon's own click and
                    // onClear runs.
                    IconButton(onClick = state.onRightActionClick ?: icon.onClick ?: state.onClear) {
                        Icon(painterResource(icon.iconRes), icon.contentDescription)
                    }
                }
            },
            isError = state.error != null,
            visualTransformation = state.formatterRef ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = true,
            interactionSource = interactions,
        )
        (state.error ?: state.info)?.takeIf { showIndicator }?.let {
            // An error wins over an info line in both text and colour; with showIndicator false
            // neither shows, though isError still marks the field.
            Text(
                text = it,
                modifier = Modifier.padding(top = Dimens.dimen4),
                style = AppTheme.typography.caption,
                color = if (state.error != null) AppTheme.colors.error else AppTheme.colors.secondaryText,
            )
        }
    }
}
