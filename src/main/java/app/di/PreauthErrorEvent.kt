package app.di

import com.lehweride2.passengerapp.R

/**
 * onDismiss has no default, so callers must pass it, even as null.
 */
data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)?
) : DialogEvent(
    titleResId = R.string.elnoVia_dialog_title_preAuthFailed,
    messageResId = R.string.elnoVia_dialog_text_preAuthFailed
)
