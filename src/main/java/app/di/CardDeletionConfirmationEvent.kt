/*
 * Deletion confirmation with fixed texts and yes/no buttons; only positiveAction is supplied,
 * which PositiveActionAdapter runs when invoked.
 */
package app.di

import com.lehweride2.passengerapp.R

data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.payments_dialog_title_deletion,
    messageRes = R.string.payments_dialog_text_deletion,
    primaryActionRes = R.string.payments_dialog_button_deletionYes,
    secondaryActionRes = R.string.payments_dialog_button_deletionNo
)
