/*
 * Holds one set of thirteen text styles, and the extra getters are views onto those styles. Plain
 * aliases return the stored style itself. bodyMedium, statusLabel and cancelledLabel instead build
 * a new TextStyle by copy on each read, changing only the weight or the decoration. Because this
 * is a data class, two sets with equal styles compare equal.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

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
) {
    val body: TextStyle get() = bodyText
    val bodyMedium: TextStyle get() = bodyText.copy(fontWeight = FontWeight.Medium)
    val caption: TextStyle get() = caption1
    val subtitle1: TextStyle get() = subHead
    val titleLarge: TextStyle get() = heading1
    val itemTitle: TextStyle get() = subHead
    val itemSubtitle: TextStyle get() = bodyText
    val inputText: TextStyle get() = bodyText
    val statusLabel: TextStyle get() = caption1.copy(fontWeight = FontWeight.Medium)
    val cancelledLabel: TextStyle get() = caption1.copy(textDecoration = TextDecoration.LineThrough)
}
