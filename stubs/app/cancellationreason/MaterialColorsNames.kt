// Stand-in for the minified getters of androidx.compose.material.Colors that app.cancellationreason calls on
// MaterialTheme.colors (f onPrimary, h onSurface, i primary, m surface; guess from the minified getter order).
package app.cancellationreason

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.h(): Color = onSurface
