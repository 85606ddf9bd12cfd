/*
 * Compose UI for an address entry row and an address-styled button, both drawn through one shared
 * text field. AddressFieldRow and AddressButton observe LiveData and draw nothing until it holds a
 * value. The button wraps a disabled TripState built from its own text, so it looks like the field
 * while its clicks go to the button. AddressTextField takes all of its text, label, enabled flag
 * and change, focus and submit callbacks from a TripState. Typing only calls onValueChange, so
 * whoever owns textFieldValue must write the new value back before the field shows it.
 */
package app.ride

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.model.AddressButtonState
import app.model.TripState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.LocalColors
import com.lehweride2.passengerapp.R

@Composable
fun AddressFieldRow(model: LiveData<TripState>) {
    // observeAsState yields null until the LiveData has a value and recomposes on each new one.
    val value = model.observeAsState().value
    // While the state is null the whole row is skipped.
    if (value != null) {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
            ),
        ) {
            AddressTextField(value)
        }
    }
}

/**
 * The suppression covers the unremembered mutableStateOf below: a fresh TripState is built on each
 * recomposition, so it always shows the current text and keeps no edits of its own.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun AddressButton(model: LiveData<AddressButtonState>) {
    val state by model.observeAsState()
    // state is a delegated property, so this check does not smart-cast and the reads below still
    // use ?.
    if (state != null) {
        // The transparent background, zero elevation and zero content padding leave only the text
        // field visible.
        val colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
        // onClick falls back to a no-op when the state has none.
        Button(
            onClick = state?.onClick ?: {},
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            shape = Shapes(
                small = RoundedCornerShape(Dimens.cornerRadiusSmall),
                medium = RoundedCornerShape(Dimens.cornerRadiusMedium),
                large = RoundedCornerShape(Dimens.cornerRadiusLarge),
            ).small,
            colors = colors,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Shows the button text through a disabled, read-only copy of the address field
            AddressTextField(
                TripState(
                    textFieldValue = mutableStateOf(TextFieldValue(state?.text ?: "")),
                    enabled = false,
                ),
            )
        }
    }
}

/**
 * Draws a single-line bordered text field from a TripState and reports focus gains, edits and
 * submits through its optional callbacks.
 */
@Composable
fun AddressTextField(model: TripState, modifier: Modifier = Modifier) {
    // Remembered without a key, so later model.focusData values do not replace it and onFocus
    // keeps getting the first value.
    val focusData = remember { mutableStateOf(model.focusData) }
    // One requester per call site, shared by the focus modifier, the send button and the initial
    // focus effect.
    val focusRequester = remember { FocusRequester() }
    val value = model.textFieldValue.value
    val shape = AppTheme.shapes.small
    val textStyle = AppTheme.typography.regular.body
    val label = model.label
    // Indicators are transparent because the border modifier draws the outline. disabledTextColor
    // matches textColor so the disabled copy in AddressButton reads like normal text.
    TextField(
        value = value,
        onValueChange = { newText -> model.onValueChange?.invoke(newText) },
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.small)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // onFocusChanged fires on every focus change, so losing focus calls nothing.
                if (it.isFocused) {
                    model.onFocus?.invoke(focusData.value)
                }
            },
        enabled = model.enabled,
        textStyle = textStyle,
        placeholder = if (label == null) null else {
            {
                // The placeholder exists only when label is non-null and is cut to one ellipsized
                // line.
                Text(
                    text = label,
                    color = LocalColors.current.hint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.medium.body,
                )
            }
        },
        trailingIcon = if (model.textFieldValue.value.text.isNotEmpty() && model.onSubmit != null && model.enabled) {
            {
                // The icon only exists for non-empty text, a set onSubmit and an enabled field.
                // That keeps onSubmit non-null for this action, and the disabled copy in
                // AddressButton never gets one.
                IconButton(onClick = ClearFocusAndSubmitAction(focusRequester, model)) {
                    Icon(Icons.Default.Send, contentDescription = null)
                }
            }
        } else null,
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.primary,
            disabledTextColor = AppTheme.colors.primary,
            backgroundColor = AppTheme.colors.surface,
            cursorColor = AppTheme.secondaryColors.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
    // Keyed on Unit, the effect requests focus once when it enters composition, not on every
    // recomposition. If the flags become true later, the request happens at that point.
    if (model.requestFocus && model.enabled) {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            // The focus request needs no cleanup when the effect leaves composition.
            NoOpDisposable2()
        }
    }
}
