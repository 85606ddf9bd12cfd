/*
 * Error dialog with fixed texts; the onDismiss callback must be given but may be null.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.elnoVia_dialog_title_preAuthFailed,
    messageRes = R.string.elnoVia_dialog_text_preAuthFailed
)
