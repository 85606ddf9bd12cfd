package app.di

import com.lehweride2.passengerapp.R

/**
 * Confirmation dialog for deleting the account with delete and cancel buttons; the caller's
 * positiveAction overrides the base property.
 */
data class DeleteAccountConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : AlertDialogEvent(
    titleRes = R.string.delete_account_confirmation_dialog_title,
    descriptionRes = R.string.delete_account_confirmation_dialog_message,
    positiveRes = R.string.delete_label,
    negativeRes = R.string.dialog_button_cancel
)
