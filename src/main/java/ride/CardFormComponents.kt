package ride

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Dimens
import com.lehweride2.passengerapp.R
import common.ButtonState
import common.EmailFormState
import common.ToolbarState

// The card form's parts: its text fields, submit button, progress, error and header.

/**
 * A form field: [fieldModel]'s text, label and error, [next] taking the focus on the keyboard's Next.
 * Nothing is drawn for a null model.
 */
@Composable
fun FormInputTextField(
    modifier: Modifier = Modifier,
    fieldModel: EmailFormState?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    focusRequester: FocusRequester,
    next: FocusRequester,
) {
    fieldModel ?: return
    FormField(modifier, fieldModel, keyboardOptions, keyboardActions ?: KeyboardActions(onNext = { next.requestFocus() }), focusRequester)
}

/**
 * A form field that reports its focus: when it loses the focus, whether its text is valid
 * ([EmailFormState.validate]) goes to [EmailFormState.onValidChanged].
 */
@Composable
fun FormTextFieldFocusable(
    modifier: Modifier = Modifier,
    fieldModel: EmailFormState?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    currentFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    fieldModel ?: return
    FormField(
        modifier.onFocusChanged { state ->
            fieldModel.onFocusChanged(state.isFocused)
            if (!state.isFocused && fieldModel.text.isNotEmpty()) fieldModel.onValidChanged(fieldModel.validate(false, fieldModel.text))
        },
        fieldModel,
        keyboardOptions,
        KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
        currentFocusRequester,
    )
}

@Composable
private fun FormField(
    modifier: Modifier,
    fieldModel: EmailFormState,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
) {
    Column(modifier) {
        val label = fieldModel.label ?: fieldModel.hint.orEmpty()
        OutlinedTextField(
            value = fieldModel.text,
            onValueChange = { fieldModel.onTextChanged(it, fieldModel.id) },
            // The label names the field for accessibility (and for a tester typing into it).
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).semantics { text = AnnotatedString(label) },
            enabled = fieldModel.isEnabled,
            label = { Text(label) },
            isError = fieldModel.error != null,
            visualTransformation = fieldModel.formatterRef ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        fieldModel.error?.let { Text(it, color = MaterialTheme.colors.error, style = AppTheme.typography.caption) }
    }
    if (fieldModel.requestFocus) LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}

/** The form's submit button: [state]'s text (or progress while it loads), tappable while enabled. */
@Composable
fun SubmitCardButton(modifier: Modifier = Modifier, state: ButtonState) {
    Button(onClick = state.onClick, modifier = modifier, enabled = state.enabled && !state.isLoading) {
        if (state.isLoading) CircularProgressIndicator(Modifier.size(Dimens.dimen24), color = MaterialTheme.colors.onPrimary)
        else Text(state.text)
    }
}

/** The progress shown while the form loads, in the app's accent colour. */
@Composable
fun ProgressIndicatorColored(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier, color = app.theme.LocalColors.current.accent)
}

/** The error shown when the form could not load. */
@Composable
fun GenericError(modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.generic_error_title), style = AppTheme.typography.headline7)
        Text(stringResource(R.string.generic_error_subtitle), style = AppTheme.typography.body)
    }
}

/** The screen's header: the navigation icon (its action on a tap), the title and the subtitle. */
@Composable
fun rideHeader(toolbarModel: ToolbarState) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        toolbarModel.navigationIcon?.takeIf { it.iconRes != 0 }?.let { icon ->
            IconButton(onClick = { icon.onClick?.invoke() }) {
                Icon(painterResource(icon.iconRes), contentDescription = icon.contentDescription)
            }
        }
        Column(Modifier.padding(8.dp)) {
            toolbarModel.title?.let { Text(it, style = AppTheme.typography.headline7) }
            toolbarModel.subtitle?.let { Text(it, style = AppTheme.typography.body) }
        }
    }
}
