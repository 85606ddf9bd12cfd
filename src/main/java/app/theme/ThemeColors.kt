/*
 * Holds a full app palette of 27 colours, each in its own Compose state holder, so code that reads
 * a colour during composition recomposes when that one colour changes. Constructor values only
 * seed the states. Later writes go through the public state fields, as ProvideColors does. The get
 * functions return current values for twenty of the colours; the other seven are read through
 * .value directly.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * This is a plain class, so two palettes compare by identity. That is why ProvideColors keeps one
 * instance and updates its fields instead of providing new ones.
 */
class ThemeColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    accent: Color,
    accentVariant: Color,
    textPrimary: Color,
    textSecondary: Color,
    divider: Color,
    iconTint: Color,
    hint: Color,
    link: Color,
    border: Color,
    shadow: Color,
    highlight: Color,

    success: Color,
    warning: Color,
    info: Color,
    disabled: Color
) {
    /**
     * Each initializer reads the constructor parameter of the same name, not the property being
     * declared.
     */
    val primary = mutableStateOf(primary)
    val primaryVariant = mutableStateOf(primaryVariant)
    val secondary = mutableStateOf(secondary)
    val secondaryVariant = mutableStateOf(secondaryVariant)
    val background = mutableStateOf(background)
    val surface = mutableStateOf(surface)
    val error = mutableStateOf(error)
    val onPrimary = mutableStateOf(onPrimary)
    val onSecondary = mutableStateOf(onSecondary)
    val onBackground = mutableStateOf(onBackground)
    val onSurface = mutableStateOf(onSurface)
    val onError = mutableStateOf(onError)
    val accent = mutableStateOf(accent)
    val accentVariant = mutableStateOf(accentVariant)
    val textPrimary = mutableStateOf(textPrimary)
    val textSecondary = mutableStateOf(textSecondary)
    val divider = mutableStateOf(divider)
    val iconTint = mutableStateOf(iconTint)
    val hint = mutableStateOf(hint)
    val link = mutableStateOf(link)
    val border = mutableStateOf(border)
    val shadow = mutableStateOf(shadow)
    val highlight = mutableStateOf(highlight)

    val success = mutableStateOf(success)
    val warning = mutableStateOf(warning)
    val info = mutableStateOf(info)
    val disabled = mutableStateOf(disabled)

    /**
     * Calling a getter during composition still records a state read, so it triggers recomposition
     * just as reading .value does.
     */
    fun getPrimary(): Color = primary.value
    fun getPrimaryVariant(): Color = primaryVariant.value
    fun getSecondary(): Color = secondary.value
    fun getSecondaryVariant(): Color = secondaryVariant.value
    fun getBackground(): Color = background.value
    fun getSurface(): Color = surface.value
    fun getError(): Color = error.value
    fun getOnPrimary(): Color = onPrimary.value
    fun getOnSecondary(): Color = onSecondary.value
    fun getOnBackground(): Color = onBackground.value
    fun getOnSurface(): Color = onSurface.value
    fun getOnError(): Color = onError.value
    fun getAccent(): Color = accent.value
    fun getAccentVariant(): Color = accentVariant.value
    fun getTextPrimary(): Color = textPrimary.value
    fun getIconTint(): Color = iconTint.value
    fun getHint(): Color = hint.value
    fun getLink(): Color = link.value
    fun getShadow(): Color = shadow.value
    fun getHighlight(): Color = highlight.value

}
