package app.ride

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Dimens
import components.ButtonState

/*
 * The buttons that the screens draw from a ButtonState: filled (PrimaryButton, also named
 * StyledButton) and outlined (SecondaryButton, also named OutlinedStyledButton). A hidden state draws
 * nothing; a loading one shows progress in place of its text and takes no taps.
 */

/** The filled button of [buttonState]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, buttonState: ButtonState) {
    if (!buttonState.visible) return
    Button(
        onClick = buttonState.onClick,
        modifier = modifier,
        enabled = buttonState.enabled && !buttonState.isLoading,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = AppTheme.shapes.small,
    ) {
        ButtonLabel(buttonState, MaterialTheme.typography.button, MaterialTheme.colors.onPrimary)
    }
}

/** The outlined button of [state]; [fillWidth] stretches its label across the button. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    textStyle: TextStyle = MaterialTheme.typography.button,
    fillWidth: Boolean = true,
) {
    if (!state.visible) return
    OutlinedButton(
        onClick = state.onClick,
        modifier = modifier,
        enabled = state.enabled && !state.isLoading,
        shape = AppTheme.shapes.small,
        border = BorderStroke(1.dp, if (state.enabled) MaterialTheme.colors.primary else AppTheme.colors.disabled),
    ) {
        ButtonLabel(state, textStyle, MaterialTheme.colors.primary, fillWidth)
    }
}

/** [PrimaryButton] under the name some screens use. */
@Composable
fun StyledButton(modifier: Modifier = Modifier, buttonState: ButtonState) = PrimaryButton(modifier, buttonState)

/** [SecondaryButton] under the name some screens use. */
@Composable
fun OutlinedStyledButton(modifier: Modifier = Modifier, buttonState: ButtonState) =
    SecondaryButton(modifier, buttonState)

@Composable
private fun ButtonLabel(state: ButtonState, style: TextStyle, color: Color, fillWidth: Boolean = true) {
    if (state.isLoading) {
        CircularProgressIndicator(Modifier.size(Dimens.iconSize), color = color, strokeWidth = 2.dp)
    } else {
        Text(
            text = state.text,
            modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier,
            style = style,
            color = color,
            textAlign = TextAlign.Center,
        )
    }
}
