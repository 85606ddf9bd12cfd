/*
 * Confirmation dialog with a don't-ask-again checkbox and cancel/yes buttons, built on
 * AbstractDialogEvent. BooleanCallbackAdapter passes the checkbox state to positiveAction. All
 * three callbacks must be given, though each may be null.
 */
package app.di

import com.lehweride2.passengerapp.R

data class BusinessPaymentSelectedDialogEvent(
    override val positiveAction: ((Boolean) -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : AbstractDialogEvent(
    message = R.string.favourite_payment_method_business_payment_methods,
    checkBoxMessage = R.string.favourite_payment_method_business_payment_methods_dont_ask_again,
    negativeButtonTextResId = R.string.dialog_button_cancel,
    positiveButtonTextResId = R.string.dialog_button_yes
)
