// Stand-in for the minified getters of androidx.compose.material.Colors that app.ui.form calls on
// MaterialTheme.colors (f onPrimary, h onSurface, i primary, m surface; guess from the minified getter order).
package app.ui.form

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.i(): Color = primary
