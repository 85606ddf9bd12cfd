/*
 * Default status label style, read from compact typography's statusLabel during composition.
 */
package app.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

internal val StatusStyle: @Composable () -> TextStyle = { AppTheme.compactTypography.statusLabel }
