/*
 * Generic error dialog with fixed texts; shown and dismiss callbacks are optional, defaulting to
 * null.
 */
package app.di

import com.lehweride2.passengerapp.R

data class GenericDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.generic_error_subtitle
)
