// Stand-in for the minified getters of androidx.compose.material.Colors that app.elnovia calls on
// MaterialTheme.colors (f onPrimary, h onSurface, i primary, m surface; guess from the minified getter order).
package app.elnovia

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.f(): Color = onPrimary

fun Colors.i(): Color = primary

fun Colors.m(): Color = surface
