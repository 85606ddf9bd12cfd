/*
 * Builds a bordered, surface-coloured text input on top of Material TextField, backed by an
 * InputFieldModel. The shown value is read from model.text, and each edit calls
 * model.onValueChange with the new text and model.tag. Typed characters therefore appear only once
 * model.text changes and recomposition happens. An optional FocusRequester is attached to the
 * field and asked for focus when the composable enters composition. A character counter is
 * overlaid when maxLength is set.
 */
package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.model.InputFieldModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme.appAccentColors
import app.theme.appColors
import app.theme.appShapes
import app.theme.appTypography
import com.lehweride2.passengerapp.R

@Composable
fun TextInputField(
    inputFieldModel: InputFieldModel,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    // Without a requester the plain Modifier adds nothing, so the then(focusModifier) call below
    // leaves the field's modifier chain unchanged.
    val focusModifier = if (focusRequester != null) {
        Modifier.focusRequester(focusRequester)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .background(appColors.surface)
            .border(Dimens.dimen1, appColors.border, appShapes.small)
    ) {
        // Null text or a null placeholder is shown as an empty string. The bottom padding of
        // dimen50 keeps space under the input area inside the Box.
        TextField(
            value = inputFieldModel.text ?: "",
            onValueChange = { newText -> inputFieldModel.onValueChange(newText, inputFieldModel.tag) },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(bottom = Dimens.dimen50)
                .then(focusModifier),
            textStyle = appTypography.compactTypography.body,
            placeholder = {
                Text(
                    text = inputFieldModel.placeholder ?: "",
                    color = LocalAppColors.current.hint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.defaultTypography.body,
                )
            },
            shape = appShapes.small,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = appColors.surface,
                focusedIndicatorColor = Color.h,
                unfocusedIndicatorColor = Color.h,
                disabledIndicatorColor = Color.h,
                cursorColor = appAccentColors.surface,
                textColor = appColors.text,
                disabledTextColor = appColors.text,
            )
        )
        // Character counter, shown only when a maximum length is set
        inputFieldModel.maxLength?.let { maxLength ->
            val limit = maxLength.toInt()
            // The counter also needs non-null text. For example, with maxLength 200 and text
            // "hello", notes_max_char_count is formatted with 5 and 200. When text is null, no
            // counter appears even if a limit is set.
            inputFieldModel.text?.let { text ->
                Text(
                    text = stringResource(R.string.notes_max_char_count, text.length, limit),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.g)
                        .padding(Dimens.dimen16Alt3),
                    color = appColors.hint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.defaultTypography.caption,
                )
            }
        }
        // Keyed on Unit, the effect runs once each time this composable enters composition. Focus
        // is therefore requested on first display, not on every recomposition, and onDispose has
        // nothing to clean up.
        DisposableEffect(Unit) {
            focusRequester?.requestFocus()
            onDispose { }
        }
    }
}
