/*
 * Collects the theme values that screens read as PassengerAppTheme.colors, .typography, .labels,
 * .texts and .shapes. Everything except the colours is a fixed object. The colours come from the
 * LocalColors composition local, so each screen gets whatever AppColors the enclosing theme
 * provides.
 */
package app.theme

import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/** What the screens read from the theme as PassengerAppTheme.colors, .typography, .shapes ... */
object PassengerAppTheme {
    /**
     * This forwards to the top-level composition local, so providing and reading colours both go
     * through the same key.
     */
    val LocalColors: ProvidableCompositionLocal<AppColors> get() = app.theme.LocalColors
    val typography = PassengerTypography
    val labels = Labels
    val texts = Texts
    val shapes: Shapes get() = AppShapes.shapes

    val colors: AppColors
        @Composable get() = app.theme.LocalColors.current

    @Composable
    fun colors(): AppColors = app.theme.LocalColors.current
}

val appShapes: Shapes get() = AppShapes.shapes

val appTypography: AppTheme get() = AppTheme
