/*
 * Gathers the app's typography sets, shapes and colour access under one object so screens can
 * reach them through a single name. The typography and shape members only forward to
 * TypographyDefaults, the other typography objects and AppShapes. The colour members are
 * composable getters that read LocalColors, so they work only inside ProvideColors or
 * PassengerAppTheme and throw anywhere else.
 */
package app.theme

import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

object AppTheme {
    val defaultTypography: PassengerAppTypography = TypographyDefaults.defaultTypography
    val compactTypography: PassengerAppTypography = TypographyDefaults.compactTypography
    val largeTypography: PassengerAppTypography = TypographyDefaults.largeTypography
    val headerTypography: HeaderTypography = TypographyDefaults.headerTypography
    val bodyTypography = BodyTypography
    val primaryTypography = PrimaryTypography
    val secondaryTypography = SecondaryTypography
    val typography = ThemeTypography
    val shapes: Shapes get() = AppShapes.shapes
    val LocalColors: ProvidableCompositionLocal<AppColors> get() = app.theme.LocalColors

    /** The theme itself, for the screens that read AppTheme.Default. */
    val Default: AppTheme get() = this

    val colors: AppColors
        @Composable get() = app.theme.LocalColors.current

    val secondaryColors: AccentColors
        /**
         * Builds a new AccentColors from the current palette's accent colour on every read, so it
         * follows accent changes.
         */
        @Composable get() = AccentColors(app.theme.LocalColors.current.accent)
}
