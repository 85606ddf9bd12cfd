package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** WCAG 2 minimum contrast ratio for large text and UI components. */
private const val MIN_CONTRAST_RATIO = 3.0

/** WCAG 2 contrast ratio of two colours, from 1 (same luminance) to 21 (black on white). */
fun contrastRatio(first: Color, second: Color): Double {
    val lighter = maxOf(first.luminance(), second.luminance())
    val darker = minOf(first.luminance(), second.luminance())
    return (lighter + 0.05) / (darker + 0.05)
}

/** True when [foreground] on [background] reaches the WCAG 2 ratio of 3:1. */
fun hasSufficientContrast(foreground: Color, background: Color): Boolean =
    contrastRatio(foreground, background) >= MIN_CONTRAST_RATIO
