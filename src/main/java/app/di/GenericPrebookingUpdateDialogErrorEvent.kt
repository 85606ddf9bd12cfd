/*
 * Like the generic error dialog, but with a prebooking-specific message resource; both callbacks
 * default to null.
 */
package app.di

import com.lehweride2.passengerapp.R

data class GenericPrebookingUpdateDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.prebook_generic_error
)
