package app.di

import com.lehweride2.passengerapp.R

/**
 * Has yes/cancel buttons; the positive action defaults to null, which leaves yes without a
 * handler.
 */
data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null
) : DialogEvent(
    titleResId = R.string.elnoVia_backbutton_prompt_title,
    messageResId = R.string.elnoVia_backbutton_prompt_message,
    positiveButtonTextResId = R.string.dialog_button_yes,
    negativeButtonTextResId = R.string.dialog_button_cancel
)
