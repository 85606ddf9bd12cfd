/*
 * Yes/cancel prompt with fixed texts; positiveAction defaults to null, so the dialog can be built
 * without a handler.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.elnoVia_backbutton_prompt_title,
    messageRes = R.string.elnoVia_backbutton_prompt_message,
    primaryActionRes = R.string.dialog_button_yes,
    secondaryActionRes = R.string.dialog_button_cancel
)
