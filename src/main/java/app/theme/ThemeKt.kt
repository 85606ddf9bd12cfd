/*
 * Composable shortcuts into the theme: getColors goes through LocalColors, getTypography returns
 * MaterialTheme's colours, and getShapes builds new 4, 8 and 16 dp rounded shapes on every call,
 * which differ from AppShapes.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun getColors(): ThemeColors = LocalColors.current.theme

@Composable
fun getTypography(): Colors = MaterialTheme.colors


@Composable
fun getShapes(): Shapes = Shapes(
    small = RoundedCornerShape(Dimens.dimen4),
    medium = RoundedCornerShape(Dimens.dimen8),
    large = RoundedCornerShape(Dimens.dimen16)
)

@Composable
fun getTheme(): AppTheme = AppTheme
