package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import app.ride.SimpleCellColors

/**
 * The app's palette as the screens read it ([LocalColors] and its other names): each colour as a
 * Color, read from the [ThemeColors] entry that ProvideColors keeps up to date, so a reader still
 * recomposes when only that entry changes. The screens' role names (text, fieldBackground,
 * titleText ...) are taken from the palette's entries. Compiled-form readers call a colour as a
 * function and get its raw Long.
 */
data class AppColors(val theme: ThemeColors) {
    val primary: Color get() = theme.primary.value
    val primaryVariant: Color get() = theme.primaryVariant.value
    val secondary: Color get() = theme.secondary.value
    val secondaryVariant: Color get() = theme.secondaryVariant.value
    val background: Color get() = theme.background.value
    val surface: Color get() = theme.surface.value
    val error: Color get() = theme.error.value
    val onBackground: Color get() = theme.onBackground.value
    val onSecondary: Color get() = theme.onSecondary.value
    val onSurface: Color get() = theme.onSurface.value
    val onError: Color get() = theme.onError.value
    val accent: Color get() = theme.accent.value
    val accentVariant: Color get() = theme.accentVariant.value
    val textPrimary: Color get() = theme.textPrimary.value
    val textSecondary: Color get() = theme.textSecondary.value
    val divider: Color get() = theme.divider.value
    val iconTint: Color get() = theme.iconTint.value
    val hint: Color get() = theme.hint.value
    val border: Color get() = theme.border.value
    val shadow: Color get() = theme.shadow.value
    val highlight: Color get() = theme.highlight.value
    val disabled: Color get() = theme.disabled.value

    val text: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val inputText: Color get() = textPrimary
    val labelTextPrimary: Color get() = textPrimary
    val textHeader: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val subtitle: Color get() = textSecondary
    val subtitleText: Color get() = textSecondary
    val statusText: Color get() = textSecondary
    val iconLabelText: Color get() = textSecondary
    val icon: Color get() = iconTint
    val chevronTint: Color get() = iconTint
    val trailingIcon: Color get() = iconTint
    val linkColor: Color get() = theme.link.value
    val cellAccent: Color get() = accent
    val fieldBackground: Color get() = surface
    val cardBackground: Color get() = surface
    val navigationBackground: Color get() = surface
    val disabledFieldBackground: Color get() = background
    val disabledBorder: Color get() = disabled
    val disabledHint: Color get() = disabled
    val starFilled: Color get() = theme.warning.value
    val starEmpty: Color get() = disabled

    fun primaryContent(): Long = textPrimary.raw()
    fun secondaryContent(): Long = textSecondary.raw()
    fun statusTintPrimary(): Long = accent.raw()
    fun statusTintSecondary(): Long = iconTint.raw()
}

/** The accent palette: what a screen draws in the accent colour (a text field's cursor ...). */
class AccentColors(val surface: Color)

/** The palette under the names the screens' files import. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = LocalColors

val LocalThemeColors: ProvidableCompositionLocal<AppColors> get() = LocalColors

val appColors: AppColors
    @Composable get() = LocalColors.current

val appAccentColors: AccentColors
    @Composable get() = AccentColors(LocalColors.current.accent)

/** Provides the palette that ProvideColors keeps up to date as the screens' [AppColors]. */
infix fun ProvidableCompositionLocal<AppColors>.provides(value: ThemeColors): ProvidedValue<AppColors> =
    this provides AppColors(value)

/** A simple cell's text and icon colours from the palette. */
@Composable
fun simpleCellColors(): SimpleCellColors {
    val colors = LocalColors.current
    return SimpleCellColors(
        titleColor = colors.textPrimary.raw(),
        subtitleColor = colors.textSecondary.raw(),
        startIconTint = colors.iconTint.raw(),
        endIconTint = colors.iconTint.raw(),
    )
}

@Composable
fun defaultSimpleCellColors(): SimpleCellColors = simpleCellColors()

/** The colour as compiled code passes it: its raw Long. */
internal fun Color.raw(): Long = value.toLong()
