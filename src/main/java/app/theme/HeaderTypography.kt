package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles for screen headers, such as the welcome screen's title.
 */
data class HeaderTypography(
    val title: TextStyle
)
