/*
 * Describes a status label as composable lambdas that resolve during composition, where
 * stringResource and theme locals work; subclasses give text and color, optionally style and
 * modifier.
 */
package app.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.padding
import app.theme.Dimens

abstract class StatusItem(
    val text: @Composable () -> String,
    val color: @Composable () -> Color,
    val style: @Composable () -> TextStyle = StatusStyle,
    val modifier: Modifier = Modifier.padding(Dimens.dimen4Alt1)
)
