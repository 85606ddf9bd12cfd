/*
 * Builds the app theme by choosing a dark or light app palette and a matching Material colour set,
 * then providing both to the content. PassengerAppTheme picks the palette from the darkTheme flag
 * and derives the Material colours from the brand colour resource. It wraps everything in
 * ProvideColors, which exposes the palette through LocalColors, and passes the Material colours,
 * typography and shapes to MaterialTheme. ProvideColors keeps one remembered palette per call site
 * and copies the incoming colours into its state fields on each composition, so readers see
 * changes without getting a new palette object.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.isSystemInDarkTheme
import app.util.hasSufficientContrast
import com.lehweride2.passengerapp.R

/**
 * This static local has no usable default, so reading it outside ProvideColors throws. Because it
 * is static, replacing the provided object would recompose everything below it; ProvideColors
 * avoids that by always providing the same instance.
 */
val LocalColors = staticCompositionLocalOf<AppColors> {
    error("No PassengerAppColors provided")
}

/**
 * A fixed dark palette built once from the Dark* constants. ProvideColors only reads from it and
 * copies its values into its own remembered palette.
 */
val DarkColors = ThemeColors(
    primary = DarkPrimary,
    primaryVariant = DarkPrimaryVariant,
    secondary = DarkSecondary,
    secondaryVariant = DarkSecondaryVariant,
    background = DarkBackground,
    surface = DarkSurface,
    error = DarkError,
    onPrimary = DarkOnPrimary,
    onSecondary = DarkOnSecondary,
    onBackground = DarkOnBackground,
    onSurface = DarkOnSurface,
    onError = DarkOnError,
    accent = DarkAccent,
    accentVariant = DarkAccentVariant,
    textPrimary = DarkTextPrimary,
    textSecondary = DarkTextSecondary,
    iconTint = DarkIconTint,
    hint = DarkHint,
    link = DarkLink,
    divider = DarkDivider,
    border = DarkBorder,
    shadow = DarkShadow,
    highlight = DarkHighlight,

    success = DarkSuccess,
    warning = DarkWarning,
    info = DarkInfo,
    disabled = DarkDisabled

)

val LightColors = ThemeColors(
    primary = LightPrimary,
    primaryVariant = LightPrimaryVariant,
    secondary = LightSecondary,
    secondaryVariant = LightSecondaryVariant,
    background = LightBackground,
    surface = LightSurface,
    error = LightError,
    onPrimary = LightOnPrimary,
    onSecondary = LightOnSecondary,
    onBackground = LightOnBackground,
    onSurface = LightOnSurface,
    onError = LightOnError,
    accent = LightAccent,
    accentVariant = LightAccentVariant,
    textPrimary = LightTextPrimary,
    textSecondary = LightTextSecondary,
    iconTint = LightIconTint,
    hint = LightHint,
    link = LightLink,
    divider = LightDivider,
    border = LightBorder,
    shadow = LightShadow,
    highlight = LightHighlight,

    success = LightSuccess,
    warning = LightWarning,
    info = LightInfo,
    disabled = LightDisabled
)

@Composable
fun PassengerAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors
    val brandPrimary = colorResource(id = R.color.clientColorPrimary)
    // Fills Material slots from the app palette for the current mode: surface takes the onError
    // colour and onSurface takes the primaryVariant colour. Primary and secondary both take the
    // brand colour, and all other slots keep the Material defaults.
    val materialColors = if (darkTheme) darkColors(
        primary = brandPrimary,
        secondary = brandPrimary,
        surface = DarkOnError,
        onPrimary = calculateOnPrimary(brandPrimary, DarkPrimaryVariant, DarkOnError),
        onSurface = DarkPrimaryVariant,
    ) else lightColors(
        primary = brandPrimary,
        secondary = brandPrimary,
        surface = LightOnError,
        onPrimary = calculateOnPrimary(brandPrimary, LightPrimaryVariant, LightOnError),
        onSurface = LightPrimaryVariant,
    )

    // Everything inside, MaterialTheme included, runs with the app palette provided, so the
    // content can read both AppTheme.colors and MaterialTheme.colors.
    ProvideColors(colors) {
        val onSurfaceColor = if (darkTheme) DarkPrimaryVariant else LightPrimaryVariant
        val surfaceColor = if (darkTheme) DarkOnError else LightOnError
        val brandColor = colorResource(id = R.color.clientColorPrimary)
        // Fall back to the on-surface colour when the brand colour does not pass the check against the surface
        val themedPrimary = if (hasSufficientContrast(brandColor, surfaceColor)) brandColor else onSurfaceColor
        // Called with the same arguments as the onPrimary in materialColors, because brandColor
        // comes from the same resource as brandPrimary. The copy below therefore keeps that value.
        val themedOnPrimary = calculateOnPrimary(brandColor, onSurfaceColor, surfaceColor)
        // The copy replaces only primary and onPrimary. Secondary stays the raw brand colour even
        // when primary falls back. For example, a brand colour that fails the check against
        // LightOnError gives primary = LightPrimaryVariant while secondary remains the brand
        // colour.
        MaterialTheme(
            colors = materialColors.copy(primary = themedPrimary, onPrimary = themedOnPrimary),
            typography = TypographyDefaults.materialTypography,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}

/**
 * Makes the given palette available through LocalColors, writing it into one long-lived
 * ThemeColors instance rather than providing the argument itself.
 */
@Composable
fun ProvideColors(colors: ThemeColors, content: @Composable () -> Unit) {
    // remember has no keys here, so this palette is built only on the first composition at this
    // call site. A different colors argument later does not rebuild it, which is why the
    // assignments below run on every pass.
    val colorPalette = remember {
        // Explicitly creating a new object here so we don't mutate the initial [colors]
        // provided, and overwrite the values set in it.
        ThemeColors(
            primary = colors.getPrimary(),
            primaryVariant = colors.getPrimaryVariant(),
            secondary = colors.getSecondary(),
            secondaryVariant = colors.getSecondaryVariant(),
            background = colors.getBackground(),
            surface = colors.getSurface(),
            error = colors.getError(),
            onPrimary = colors.getOnPrimary(),
            onSecondary = colors.getOnSecondary(),
            onBackground = colors.getOnBackground(),
            onSurface = colors.getOnSurface(),
            onError = colors.getOnError(),
            accent = colors.getAccent(),
            accentVariant = colors.getAccentVariant(),
            textPrimary = colors.getTextPrimary(),
            textSecondary = colors.textSecondary.value,
            divider = colors.divider.value,
            iconTint = colors.getIconTint(),
            hint = colors.getHint(),
            link = colors.getLink(),
            border = colors.border.value,
            shadow = colors.getShadow(),
            highlight = colors.getHighlight(),
            success = colors.success.value,
            warning = colors.warning.value,
            info = colors.info.value,
            disabled = colors.disabled.value
        )
    }
    // Every field is copied on each composition. A state notifies its readers only when its value
    // actually changes, so switching from light to dark recomposes just the places that read the
    // changed colours.
    colorPalette.primary.value = colors.getPrimary()
    colorPalette.primaryVariant.value = colors.getPrimaryVariant()
    colorPalette.secondary.value = colors.getSecondary()
    colorPalette.secondaryVariant.value = colors.getSecondaryVariant()
    colorPalette.background.value = colors.getBackground()
    colorPalette.surface.value = colors.getSurface()
    colorPalette.error.value = colors.getError()
    colorPalette.onPrimary.value = colors.getOnPrimary()
    colorPalette.onSecondary.value = colors.getOnSecondary()
    colorPalette.onBackground.value = colors.getOnBackground()
    colorPalette.onSurface.value = colors.getOnSurface()
    colorPalette.onError.value = colors.getOnError()
    colorPalette.accent.value = colors.getAccent()
    colorPalette.accentVariant.value = colors.getAccentVariant()
    colorPalette.textPrimary.value = colors.getTextPrimary()
    colorPalette.textSecondary.value = colors.textSecondary.value
    colorPalette.divider.value = colors.divider.value
    colorPalette.iconTint.value = colors.getIconTint()
    colorPalette.hint.value = colors.getHint()
    colorPalette.link.value = colors.getLink()
    colorPalette.border.value = colors.border.value
    colorPalette.shadow.value = colors.getShadow()
    colorPalette.highlight.value = colors.getHighlight()

    colorPalette.success.value = colors.success.value
    colorPalette.warning.value = colors.warning.value
    colorPalette.info.value = colors.info.value
    colorPalette.disabled.value = colors.disabled.value

    // The same instance is provided on every pass, so the static local never forces a
    // recomposition by itself; updates travel through the state fields instead.
    CompositionLocalProvider(LocalColors provides colorPalette, content = content)
}
