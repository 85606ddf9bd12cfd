package app.cancellationreason

import androidx.compose.ui.text.TextStyle

/** The body text's description role (AppTheme.typography.body.description): the body style itself. */
internal val TextStyle.description: TextStyle get() = this
