package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles for app-specific roles. MaterialTheme receives TypographyDefaults.materialTypography
 * instead, not this type.
 */
data class PassengerAppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val buttonText: TextStyle,
    val subHead: TextStyle,
    val bodyText: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle
)
