/*
 * Declares the app's dark and light palettes as colour constants, which PassengerAppTheme turns
 * into its colour sets, plus calculateOnPrimary, which picks the colour to draw on the primary
 * colour. calculateOnPrimary compares the WCAG contrast ratio of each of its two candidates
 * against primary and returns the higher one; because it compares with >=, a tie goes to
 * onSurface.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.util.contrastRatio

/*
 * The palettes PassengerAppTheme builds DarkColors and LightColors from. Material's surface is
 * taken from OnError and its onSurface from PrimaryVariant, so those two pairs contrast.
 */

val DarkPrimary = Color(0xFF81C784)
/**
 * This value is the same as DarkOnBackground, DarkOnSurface and DarkTextPrimary, so any of them
 * can stand in for onSurface without a visible change.
 */
val DarkPrimaryVariant = Color(0xFFE0E0E0)
val DarkSecondary = Color(0xFFA5D6A7)
val DarkSecondaryVariant = Color(0xFF9E9E9E)
val DarkBackground = Color(0xFF121212)
val DarkSurface = Color(0xFF1E1E1E)
val DarkError = Color(0xFFCF6679)
/**
 * The dark on-colours are opaque black, drawn on the light green and pink dark accents.
 */
val DarkOnPrimary = Color(0xFF000000)
val DarkOnSecondary = Color(0xFF000000)
val DarkOnBackground = Color(0xFFE0E0E0)
val DarkOnSurface = Color(0xFFE0E0E0)
val DarkOnError = Color(0xFF000000)
val DarkAccent = Color(0xFF4DB6AC)
val DarkAccentVariant = Color(0xFF80CBC4)
val DarkTextPrimary = Color(0xFFE0E0E0)
val DarkTextSecondary = Color(0xFF9E9E9E)
val DarkIconTint = Color(0xFFBDBDBD)
val DarkHint = Color(0xFF757575)
val DarkLink = Color(0xFF90CAF9)
val DarkDivider = Color(0xFF2C2C2C)
val DarkBorder = Color(0xFF424242)
/**
 * The top byte is alpha: 0x66 is 102 of 255, about 40% opacity, so shadows darken what lies
 * beneath them rather than covering it.
 */
val DarkShadow = Color(0x66000000)
val DarkHighlight = Color(0xFF33691E)
/**
 * This is the same value as DarkPrimary, so success states match the primary colour in dark mode.
 */
val DarkSuccess = Color(0xFF81C784)
val DarkWarning = Color(0xFFFFD54F)
val DarkInfo = Color(0xFF90CAF9)
val DarkDisabled = Color(0xFF616161)

val LightPrimary = Color(0xFF43A047)
val LightPrimaryVariant = Color(0xFF212121)
val LightSecondary = Color(0xFF2E7D32)
val LightSecondaryVariant = Color(0xFF757575)
val LightBackground = Color(0xFFF5F5F5)
val LightSurface = Color(0xFFFFFFFF)
val LightError = Color(0xFFB00020)
val LightOnPrimary = Color(0xFFFFFFFF)
val LightOnSecondary = Color(0xFFFFFFFF)
val LightOnBackground = Color(0xFFE0E0E0)
val LightOnSurface = Color(0xFF212121)
val LightOnError = Color(0xFFFFFFFF)
val LightAccent = Color(0xFF00897B)
val LightAccentVariant = Color(0xFF00695C)
val LightTextPrimary = Color(0xFF212121)
val LightTextSecondary = Color(0xFF757575)
val LightIconTint = Color(0xFF616161)
val LightHint = Color(0xFF9E9E9E)
/**
 * This is the same value as LightInfo, as DarkLink is the same as DarkInfo.
 */
val LightLink = Color(0xFF1565C0)
val LightDivider = Color(0xFFE0E0E0)
val LightBorder = Color(0xFFBDBDBD)
/**
 * Alpha 0x33 is 51 of 255, about 20% opacity, half of DarkShadow's, so shadows are lighter on
 * light backgrounds.
 */
val LightShadow = Color(0x33000000)
val LightHighlight = Color(0xFFFFF9C4)
/**
 * This is the same value as LightSecondary.
 */
val LightSuccess = Color(0xFF2E7D32)
val LightWarning = Color(0xFFF9A825)
val LightInfo = Color(0xFF1565C0)
val LightDisabled = Color(0xFFBDBDBD)

/**
 * The colour to draw on [primary]: whichever of [onSurface] and [surface] contrasts more with it.
 */
fun calculateOnPrimary(primary: Color, onSurface: Color, surface: Color): Color =
    if (contrastRatio(onSurface, primary) >= contrastRatio(surface, primary)) onSurface else surface
